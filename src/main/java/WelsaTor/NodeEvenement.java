/*
 * Tree node for an Evenement; toString reads the event's current name rather than the name stored
 * when the node was built.
 */
package WelsaTor;

import jmct.Evenement;

public class NodeEvenement extends NodeComposant {

    Evenement evenement;

    public NodeEvenement(Evenement evenement) {
        super(evenement.getNom());
        this.evenement = evenement;
    }

    public String toString() {
        return evenement.getNom();
    }

    public Evenement getEvenement() {
        return evenement;
    }
}
