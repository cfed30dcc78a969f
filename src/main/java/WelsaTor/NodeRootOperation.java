/*
 * Group node labelled by its name; MyRenderer draws it with the operation icon.
 */
package WelsaTor;

public class NodeRootOperation extends NodeComposant {
    public NodeRootOperation(String nom) {
        super(nom);
       
    }
    
}
