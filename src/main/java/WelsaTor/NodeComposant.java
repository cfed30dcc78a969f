/*
 * Common tree node base whose user object is the name string.
 */
package WelsaTor;

import javax.swing.tree.DefaultMutableTreeNode;

public class NodeComposant extends DefaultMutableTreeNode{
    public NodeComposant(String nom) {
        super(nom);
      
    }
   
}
