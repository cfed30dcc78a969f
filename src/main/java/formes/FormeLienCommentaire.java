package formes;

import ihm.Jmct;

import jmct.LienCommentaire;

/**
 * Edits a comment link's colour; shown at the point given. Valider writes it back, Annuler
 * discards it.
 */
public class FormeLienCommentaire extends FormeLien {

    public FormeLienCommentaire(Jmct parent, boolean modal, LienCommentaire lien, int x, int y) {
        super(parent, modal, x, y, lien);
        // Replaces the title set by the parent constructor.
        setTitle("Propriété lien de commentaire");
        // Called after super, because the label widgets exist only once the parent constructor has
        // built them.
        masquerEtiquette();
    }
}
