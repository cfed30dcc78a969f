/*
 * Tree node for an Acteur; toString reads the actor's current name rather than the name stored at
 * construction.
 */
package WelsaTor;

import jmct.Acteur;

public class NodeActeur extends NodeComposant {

    Acteur acteur;

    public NodeActeur(Acteur acteur) {
        super(acteur.getNom());        
        this.acteur=acteur;
    }

    @Override
    public String toString() {
        return acteur.getNom(); 
    }

    public Acteur getActeur() {
        return acteur;
    }
   
}
