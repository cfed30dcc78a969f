/*
 * A side panel that shows the open projects as a single-selection tree and lets the user navigate
 * them. The root holds project nodes. Each project node holds group nodes for operations, events
 * and actors, and the children of those group nodes wrap the model objects. A single click clears
 * the page selection, selects the clicked element, scrolls to it and brings its project's internal
 * frame forward. A double click also makes that project the main one, selects the element on that
 * project's page and opens the element's editing dialog. Other code keeps the tree in step with
 * the model through ajouterNode and supprimerNode, and each of these calls updateUI afterwards.
 */
package WelsaTor;

import formes.FormeActeur;
import formes.FormeEvenement;
import formes.FormeOperation;
import formes.JMCTInternalForme;
import formes.Projet;

import ihm.Jmct;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyVetoException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

import jmct.Acteur;
import jmct.Evenement;
import jmct.Operation;

/**
 * Panel ExplorerPan il s'agit d'un Panel sur lequi est placé un arbre deroulant qui permet à l'utilisateur
 * de visualiser son projet bien distingier et cela afin de naviguer et de charger les differents composants
 * de ce dernier .
 */
public class ExplorerPan extends JPanel {

    private JTree tree;//l'arbre deroulant
    private DefaultMutableTreeNode racine;//noeud racine

    /**
     * The main window; its current page is the one that a single click clears and scrolls.
     */
    private Jmct frm;

    /**
     * Constructeur, effectue l'initialisation du panel et de son arbre deroulant
     * @param frm la fenetre principale
     */
    public ExplorerPan(Jmct frm) {

        // initComponents must run first so that jScrollPane1 exists before the tree is placed in
        // its viewport.
        initComponents();
        this.frm=frm;
        racine=new NodeRootMCT("JMCT");
        tree=new JTree(racine);
        tree.setFont(new Font("Arial", Font.PLAIN, 12));
        tree.setCellRenderer(new MyRenderer());
        // With single selection, getLastSelectedPathComponent is always the one node that was
        // clicked, and both the click handler and afficherFrame depend on this.
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        jScrollPane1.setViewportView(tree);
        tree.addMouseListener(new MouseListener(){

            // AWT delivers a double click as two mouseClicked events, the first with a count of 1
            // and the second with 2. The single-click branch therefore always runs before the
            // double-click branch.
            public void mouseClicked(MouseEvent e) {
                if(e.getClickCount()==1){
                    // The selection is cleared before the node is checked, so a click that hits no
                    // node, or hits an unhandled node type, still deselects everything.
                    getFrm().getPage().setSelectedFalseAll();
                    getFrm().getPage().repaint();

                    if(tree.getLastSelectedPathComponent()!=null){
                        // Nodes are matched by their exact class name, so a subclass would fall
                        // through every branch.
                        if(tree.getLastSelectedPathComponent().getClass().getName().equals("WelsaTor.NodeOperation")){
                            NodeOperation ent=(NodeOperation)tree.getLastSelectedPathComponent();
                            ent.getOperation().setSelectedOperation(true);
                            afficherFrame(ent);
                            getFrm().getPage().repaint();
                            // The scroll target adds a 10 pixel margin on every side. For example,
                            // an operation at (200,100) of size 120x60 gives (190,90,140,80).
                            getFrm().getPage().scrollRectToVisible(new Rectangle(
                               ent.getOperation().getX()-10,
                               ent.getOperation().getY()-10,
                               ent.getOperation().getWidth()+20,
                               ent.getOperation().getHeight()+20));
                        }
                        if(tree.getLastSelectedPathComponent().getClass().getName().equals("WelsaTor.NodeEvenement")){
                            NodeEvenement evt=(NodeEvenement)tree.getLastSelectedPathComponent();
                            evt.getEvenement().setSelected(true);
                             afficherFrame(evt);
                            getFrm().getPage().repaint();
                            getFrm().getPage().scrollRectToVisible(new Rectangle(
                               evt.getEvenement().getX()-10,
                               evt.getEvenement().getY()-10,
                               evt.getEvenement().getWidth()+20,
                               evt.getEvenement().getHeight()+20));
                        }
                        if(tree.getLastSelectedPathComponent().getClass().getName().equals("WelsaTor.NodeActeur")){
                            NodeActeur act=(NodeActeur)tree.getLastSelectedPathComponent();
                            act.getActeur().setSelected(true);
                            afficherFrame(act);
                            getFrm().getPage().repaint();
                            getFrm().getPage().scrollRectToVisible(new Rectangle(
                               act.getActeur().getX()-10,
                               act.getActeur().getY()-10,
                               act.getActeur().getWidth()+20,
                               act.getActeur().getHeight()+20));
                        }
                        // Group nodes and project nodes only bring their project's frame forward;
                        // nothing on the page is selected.
                        if(tree.getLastSelectedPathComponent().getClass().getName().equals("WelsaTor.NodeRootActeur")){
                            NodeRootActeur ract=(NodeRootActeur)tree.getLastSelectedPathComponent();
                            afficherFrame(ract);
                        }
                        if(tree.getLastSelectedPathComponent().getClass().getName().equals("WelsaTor.NodeRootOperation")){
                            NodeRootOperation rop=(NodeRootOperation)tree.getLastSelectedPathComponent();
                            afficherFrame(rop);
                        }
                        if(tree.getLastSelectedPathComponent().getClass().getName().equals("WelsaTor.NodeRootEvenement")){
                            NodeRootEvenement rev=(NodeRootEvenement)tree.getLastSelectedPathComponent();
                            afficherFrame(rev);
                        }
                        if(tree.getLastSelectedPathComponent().getClass().getName().equals("WelsaTor.NodeProject")){
                            NodeProject rev=(NodeProject)tree.getLastSelectedPathComponent();
                            afficherFrame(rev);
                        }
                    }
                }
                if(e.getClickCount()==2 && tree.getLastSelectedPathComponent()!=null){
                    if(tree.getLastSelectedPathComponent().getClass().getName().equals("WelsaTor.NodeOperation")){
                            NodeOperation ent=(NodeOperation)tree.getLastSelectedPathComponent();
                            afficherFrame(ent);

                           // This climbs two levels, from the operation node to its group node and
                           // then to the project node. A tree shaped differently would raise a
                           // ClassCastException here.
                           NodeProject np=(NodeProject)((NodeRootOperation)((NodeOperation)tree.getLastSelectedPathComponent()).getParent()).
                                    getParent();
                            Projet p=np.getFrmMCT().getProjet();
                            getFrm().setMainProject(p);
                            // Unlike the single-click branch, this clears and selects on the
                            // project's own page, not on the main window's current page.
                            p.getFrame().getPage().setSelectedFalseAll();
                            ent.getOperation().setSelected(true);
                            p.getFrame().getPage().repaint();
                            p.getFrame().getPage().scrollRectToVisible(new Rectangle(
                               ent.getOperation().getX()-10,
                               ent.getOperation().getY()-10,
                               ent.getOperation().getWidth()+20,
                               ent.getOperation().getHeight()+20));

                            // The dialog is given the window and page taken from the project's
                            // frame.
                            new FormeOperation(p.getFrame().getFrm(), true,
                                                ent.getOperation(), p.getFrame().getFrm().getPage()).setVisible(true);
                            
                        }


                     if(tree.getLastSelectedPathComponent().getClass().getName().equals("WelsaTor.NodeEvenement")){
                            NodeEvenement rel=(NodeEvenement)tree.getLastSelectedPathComponent();
                            afficherFrame(rel);

                    NodeProject np=(NodeProject)((NodeRootEvenement)((NodeEvenement)tree.getLastSelectedPathComponent()).getParent()).getParent();
                            Projet p=np.getFrmMCT().getProjet();
                            getFrm().setMainProject(p);
                            p.getFrame().getPage().setSelectedFalseAll();
                            rel.getEvenement().setSelected(true);

                            // For events, the scroll happens before the repaint, and the page is
                            // reached through the frame's window.
                            p.getFrame().getFrm().getPage().scrollRectToVisible(new Rectangle(
                               rel.getEvenement().getX()-10,
                               rel.getEvenement().getY()-10,
                               rel.getEvenement().getWidth()+20,
                               rel.getEvenement().getHeight()+20));
                            p.getFrame().getPage().repaint();
                            new FormeEvenement(p.getFrame().getFrm(), true, rel.getEvenement(), p.getFrame().getFrm().getPage()).setVisible(true);
                        }

                     if(tree.getLastSelectedPathComponent().getClass().getName().equals("WelsaTor.NodeActeur")){
                            NodeActeur rel=(NodeActeur)tree.getLastSelectedPathComponent();
                             afficherFrame(rel);

                            NodeProject np=(NodeProject)((NodeRootActeur)((NodeActeur)tree.getLastSelectedPathComponent()).getParent()).getParent();
                            Projet p=np.getFrmMCT().getProjet();
                            getFrm().setMainProject(p);
                            p.getFrame().getPage().setSelectedFalseAll();
                            rel.getActeur().setSelected(true);
                            p.getFrame().getPage().scrollRectToVisible(new Rectangle(
                               rel.getActeur().getX()-10,
                               rel.getActeur().getY()-10,
                               rel.getActeur().getWidth()+20,
                               rel.getActeur().getHeight()+20));
                            p.getFrame().getPage().repaint();
                            // The actor dialog takes this panel's window and its current page, not
                            // the project frame's.
                            new FormeActeur(ExplorerPan.this.getFrm(), true, rel.getActeur(), ExplorerPan.this.getFrm().getPage()).setVisible(true);
                        }

                }
            }

            public void mousePressed(MouseEvent e) {
            }

            public void mouseReleased(MouseEvent e) {
            }

            public void mouseEntered(MouseEvent e) {
            }

            public void mouseExited(MouseEvent e) {
            }
        });
    }

    public final Jmct getFrm(){
        return frm;
    }

    public JTree getTree(){
        return tree;
    }

    /**
     * The argument is not used; the project is found by walking up from the tree's current
     * selection, so the clicked node must still be selected. The steps set the project as main,
     * restore the frame from its icon, bring it to front, show it and activate it. A vetoed
     * setIcon is logged at SEVERE and skips the remaining steps.
     */
    private final void afficherFrame(NodeEvenement ev){
        NodeProject np=(NodeProject)((NodeRootEvenement)((NodeEvenement)tree.getLastSelectedPathComponent()).getParent()).getParent();
        Projet p=np.getFrmMCT().getProjet();
        getFrm().setMainProject(p);
        try {
            np.getFrmMCT().setIcon(false);
            np.getFrmMCT().toFront();
            np.getFrmMCT().setVisible(true);
            np.getFrmMCT().setActiver(true);
        } catch (PropertyVetoException ex) {
            Logger.getLogger(ExplorerPan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * A group node sits directly under its project, so only one getParent call is needed.
     */
    private final void afficherFrame(NodeRootEvenement rEv){
        NodeProject np=(NodeProject)((NodeRootEvenement)tree.getLastSelectedPathComponent()).getParent();
        Projet p=np.getFrmMCT().getProjet();
        getFrm().setMainProject(p);
        try {
            np.getFrmMCT().setIcon(false);
            np.getFrmMCT().toFront();
            np.getFrmMCT().setVisible(true);
            np.getFrmMCT().setActiver(true);
        } catch (PropertyVetoException ex) {
            Logger.getLogger(ExplorerPan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * This is the same sequence as for events, reached through the actor group node.
     */
    private final void afficherFrame(NodeActeur ev){
        NodeProject np=(NodeProject)((NodeRootActeur)((NodeActeur)tree.
                getLastSelectedPathComponent()).getParent()).getParent();
        Projet p=np.getFrmMCT().getProjet();
        getFrm().setMainProject(p);
        try {
            np.getFrmMCT().setIcon(false);
            np.getFrmMCT().toFront();
            np.getFrmMCT().setVisible(true);
            np.getFrmMCT().setActiver(true);
        } catch (PropertyVetoException ex) {
            Logger.getLogger(ExplorerPan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * This is the same one-level lookup as for event groups.
     */
    private final void afficherFrame(NodeRootActeur rEv){
        NodeProject np=(NodeProject)((NodeRootActeur)tree.getLastSelectedPathComponent()).getParent();
        Projet p=np.getFrmMCT().getProjet();
        getFrm().setMainProject(p);
        try {
            np.getFrmMCT().setIcon(false);
            np.getFrmMCT().toFront();
            np.getFrmMCT().setVisible(true);
            np.getFrmMCT().setActiver(true);
        } catch (PropertyVetoException ex) {
            Logger.getLogger(ExplorerPan.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * This is the same two-level lookup as for events, reached through the operation group node.
     */
    private final void afficherFrame(NodeOperation op){
        NodeProject np=(NodeProject)((NodeRootOperation)((NodeOperation)tree.getLastSelectedPathComponent()).getParent()).getParent();
        Projet p=np.getFrmMCT().getProjet();
        getFrm().setMainProject(p);
        try {
            np.getFrmMCT().setIcon(false);
            np.getFrmMCT().toFront();
            np.getFrmMCT().setVisible(true);
            np.getFrmMCT().setActiver(true);
        } catch (PropertyVetoException ex) {
            Logger.getLogger(ExplorerPan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * This is the same one-level lookup, starting from an operation group node.
     */
    private final void afficherFrame(NodeRootOperation rop){
        NodeProject np=(NodeProject)((NodeRootOperation)tree.getLastSelectedPathComponent()).getParent();
        Projet p=np.getFrmMCT().getProjet();
        getFrm().setMainProject(p);
        try {
            np.getFrmMCT().setIcon(false);
            np.getFrmMCT().toFront();
            np.getFrmMCT().setVisible(true);
            np.getFrmMCT().setActiver(true);
        } catch (PropertyVetoException ex) {
            Logger.getLogger(ExplorerPan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * This is the only overload that uses its argument directly rather than the tree selection.
     */
    private final void afficherFrame(NodeProject np){
        Projet p=np.getFrmMCT().getProjet();
        getFrm().setMainProject(p);
        try {
            np.getFrmMCT().setIcon(false);
            np.getFrmMCT().toFront();
            np.getFrmMCT().setVisible(true);
            np.getFrmMCT().setActiver(true);
        } catch (PropertyVetoException ex) {
            Logger.getLogger(ExplorerPan.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * The new node is appended at the end of the frame's operation group. updateUI lays the tree
     * out again so the node shows up at once.
     */
    public void ajouterNode(JMCTInternalForme ifrm, Operation op){
        NodeOperation nod=new NodeOperation(op);
        ifrm.getOperationNode().add(nod);
        tree.updateUI();
    }

    public void ajouterNode(JMCTInternalForme ifrm, Evenement evt){
        NodeEvenement nod=new NodeEvenement(evt);
        ifrm.getEvenementNode().add(nod);
        tree.updateUI();
    }

    public void ajouterNode(JMCTInternalForme ifrm, Acteur act){
        NodeActeur nod=new NodeActeur(act);
        ifrm.getActeurNode().add(nod);
        tree.updateUI();
    }

    /**
     * Only the first child that holds this exact actor instance is removed, since the check is ==,
     * not equals. If no child matches, the tree is only refreshed. Every child is cast to
     * NodeActeur.
     */
    public void supprimerNode(JMCTInternalForme ifrm, Acteur act){
        for(int i=0;i<ifrm.getActeurNode().getChildCount();i++){
            if(((NodeActeur)ifrm.getActeurNode().getChildAt(i)).getActeur()==act){
                ifrm.getActeurNode().remove(i);
                break;
            }
        }
        tree.updateUI();
    }
    /**
     * This is the same identity search as for actors, run over the event group.
     */
    public void supprimerNode(JMCTInternalForme ifrm, Evenement evt){
        for(int i=0;i<ifrm.getEvenementNode().getChildCount();i++){
            if(((NodeEvenement)ifrm.getEvenementNode().getChildAt(i)).getEvenement()==evt){
                ifrm.getEvenementNode().remove(i);
                break;
            }
        }
        tree.updateUI();
    }
    /**
     * This is the same identity search as for actors, run over the operation group.
     */
    public void supprimerNode(JMCTInternalForme ifrm, Operation op){
        for(int i=0;i<ifrm.getOperationNode().getChildCount();i++){
            if(((NodeOperation)ifrm.getOperationNode().getChildAt(i)).getOperation()==op){
                ifrm.getOperationNode().remove(i);
                break;
            }
        }
        tree.updateUI();
    }

    /**
     * If np is absent, the tree only gets refreshed.
     */
    public void supprimerNode(NodeProject np){
        // Project nodes are matched by identity among the direct children of the root.
        for(int i=0;i<racine.getChildCount();i++){
            if(racine.getChildAt(i)==np){
                racine.remove(i);
                break;
            }
        }
        tree.updateUI();
    }


    /**
     * Removes no node; it only refreshes the tree and makes the main window's page focusable
     * again.
     */
    public void effacerTree(){
        tree.updateUI();
        frm.getPage().setFocusable(true);
    }

    /**
     * Constructs a node for every operation and every event, and for each extra item whose class
     * is exactly jmct.Acteur, on the main window's current page. This method keeps no reference to
     * these nodes and does not add any of them to racine itself.
     */
    public void initialiserTree(){
        for(int i=0;i<getFrm().getPage().getListeOperation().size();i++){
            new NodeOperation(getFrm().getPage().getListeOperation().get(i));
        }
        for(int i=0;i<getFrm().getPage().getListeEvenement().size();i++){
            new NodeEvenement(getFrm().getPage().getListeEvenement().get(i));
        }
        for(int i=0;i<getFrm().getPage().getListeExtrat().size();i++){
            if(getFrm().getPage().getListeExtrat().get(i).getClass().getName().equals("jmct.Acteur")){
                new NodeActeur((Acteur)getFrm().getPage().getListeExtrat().get(i));
            }
        }
        // Refreshing and expanding need the tree to exist, so they are skipped while it is still
        // null.
        if(tree!=null){
            tree.updateUI();
            expandAll();
        }
        frm.getPage().setFocusable(true);
    }

    /**
     * getRowCount is read again on every pass, so rows revealed by one expansion are reached later
     * in the same loop. For example, a root with two collapsed projects grows from 3 rows as each
     * project opens, and every level ends up expanded.
     */
    public void expandAll(){
        for (int row = 0; row <tree.getRowCount(); row++)
                tree.expandRow(row);
    }

    /**
     * @return le noeud racine de l'arbre
     */
    public DefaultMutableTreeNode getRacine() {
        return racine;
    }



    private javax.swing.JScrollPane jScrollPane1;
    /**
     * The scroll pane fills the whole panel, with a preferred size of 180x407, and it stretches
     * without limit in both directions.
     */
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 407, Short.MAX_VALUE)
        );
    }


}
