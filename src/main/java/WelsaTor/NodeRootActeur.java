/*
 * Group node labelled by its name; MyRenderer draws it with the actor icon.
 */
package WelsaTor;

public class NodeRootActeur extends NodeComposant {
    public NodeRootActeur(String nom) {
        super(nom);
        
    }
    
}
