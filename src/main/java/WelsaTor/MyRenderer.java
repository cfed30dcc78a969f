/*
 * Tree cell renderer that picks an icon from the node's class. Project nodes, and the root and
 * item nodes for actors, events and operations, each get an image. Any other node gets the folder
 * icon. Project nodes whose form holds the main project are drawn in bold. Icons are loaded from
 * /Images on the classpath when the renderer is built, so a missing image makes construction
 * throw.
 */
package WelsaTor;

import java.awt.Component;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class MyRenderer extends DefaultTreeCellRenderer {

    private Icon evenementIcon = new ImageIcon(getClass().getResource("/Images/evenementP.png"));
    private Icon acteurIcon;
    private Icon operationIcon = new ImageIcon(getClass().getResource("/Images/OperationP.png"));
    private Icon mctIcon;
    private Icon racineIcon;
    private Font fontGras;
    private Font fontNormal;
    public MyRenderer(){
        acteurIcon = new ImageIcon(getClass().getResource("/Images/acteurP.png"));
        mctIcon = new ImageIcon(getClass().getResource("/Images/MCT.png"));
        racineIcon = new ImageIcon(getClass().getResource("/Images/folder.png"));
        fontGras=new Font("Arial", Font.BOLD, 12);
        fontNormal=new Font("Arial", Font.PLAIN, 11);

    }

    /**
     * The superclass call sets the text, colours and default icon first, and the checks below
     * replace only the icon and font. The font is reset to normal on every call because one
     * component is reused for all cells; otherwise bold would carry over to later rows.
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
       super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
          setFont(fontNormal);
         // NodeRootMCT, NodeComposant and plain tree nodes fall through getClasse to "MCT" and get
         // the folder icon.
         if (getClasse(value).equals("MCT"))   setIcon(racineIcon);
         
         if (getClasse(value).equals("NodeEvenement")) setIcon(evenementIcon);
         if (getClasse(value).equals("NodeRootActeur")) setIcon(acteurIcon);
         if (getClasse(value).equals("NodeOperation")) setIcon(operationIcon);
         
          if (getClasse(value).equals("NodeRootOperation")) setIcon(operationIcon);
         
         
          if (getClasse(value).equals("NodeRootEvenement")) setIcon(evenementIcon);
         if (getClasse(value).equals("NodeActeur")) setIcon(acteurIcon);
         if (getClasse(value).equals("NodeProject"))   {
             setIcon(mctIcon);
             // When the form has no project, the font stays at the normal value set above.
             if (((NodeProject)value).getFrmMCT().getProjet()!=null) {
                   
                 if (((NodeProject)value).getFrmMCT().getProjet().isMainProjet()) setFont(fontGras);
                 else setFont(fontNormal);
             }
            
         }
         return this;
    }
    /**
     * Maps the value's full class name to a short tag by substring match, tested in order;
     * anything unmatched yields "MCT". A subclass is matched by its own class name, not by its
     * parent's.
     */
    protected String getClasse(Object value) {
        String title = value.getClass().getName();
        if (title.indexOf("WelsaTor.NodeOperation") >= 0) {
            return "NodeOperation";
        } 
        if (title.indexOf("WelsaTor.NodeEvenement") >= 0) {
            return "NodeEvenement";
        } 
        if (title.indexOf("WelsaTor.NodeActeur") >= 0) {
            return "NodeActeur";
       }  
        if (title.indexOf("WelsaTor.NodeRootEvenement") >= 0) {
            return "NodeRootEvenement";
        } 
        if (title.indexOf("WelsaTor.NodeRootActeur") >= 0) {
            return "NodeRootActeur";
       }
         if (title.indexOf("WelsaTor.NodeRootOperation") >= 0) {
            return "NodeRootOperation";
       }
         if (title.indexOf("WelsaTor.NodeProject") >= 0) {
             return "NodeProject";
      }
       
        return "MCT";
    }

   
    
}
