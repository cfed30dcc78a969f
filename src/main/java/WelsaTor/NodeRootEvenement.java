/*
 * Group node labelled by its name; MyRenderer draws it with the event icon.
 */
package WelsaTor;

public class NodeRootEvenement extends NodeComposant {

    public NodeRootEvenement(String nom) {
        super(nom);
    }
}
