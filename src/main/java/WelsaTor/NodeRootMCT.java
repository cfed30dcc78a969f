/*
 * Named group node; MyRenderer has no case for it, so it gets the folder icon.
 */
package WelsaTor;

public class NodeRootMCT  extends NodeComposant{

    public NodeRootMCT(String nom) {
        super(nom);
        
    }

}
