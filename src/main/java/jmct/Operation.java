package jmct;

import Outils.Parametre;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * <b>Operation</b> est une opération du MCT : la synchronisation en haut (son nom est la
 * condition), la tâche (en-tête : le nom de l'opération, corps : ses tâches) et, dessous, la
 * règle racine dont les sous-règles sont les règles d'émission.
 */
public class Operation extends ComposantMct implements Serializable {

    private Synchro synchro;
    private Tache tache;
    private Regle regle;
    private ComposantMct compSel; // La partie de l'opération cliquée en dernier

    public Operation(int x, int y) {
        super(x, y, 100, 100);
        setNom("Opération");
        // These sizes are only a starting point; disposer recomputes every part on each paint.
        synchro = new Synchro(x, y, 100, 40, x, 100);
        tache = new Tache(x, y + 25, 100, 60, getNom());
        tache.setNom("Tâche");
        tache.setDegradee(Parametre.degradeeOp);
        regle = new Regle(x, y + 85, 100, 20);
        // The root rule starts with one emission rule.
        regle.getListeRegle().add(new Regle(x, y + 85, 100, 20));
        setOmbre(Parametre.ombreOp);
    }

    public Synchro getSynchro() {
        return synchro;
    }

    public Tache getTache() {
        return tache;
    }

    public Regle getRegle() {
        return regle;
    }

    public ComposantMct getCompSel() {
        return compSel;
    }

    /**
     * Place la synchronisation, la tâche et les règles les unes sous les autres, à la largeur
     * de la plus large, les règles réparties avec les méthodes de Regle pour que leurs textes
     * ne se chevauchent pas.
     */
    private void disposer(Graphics g) {
        // Layout needs font metrics, so positions used by selectionner and contient are only valid
        // after a paint.
        FontMetrics fm = g.getFontMetrics();
        tache.setNomOperation(getNom());
        tache.adapterTaille(g, tache.getNom());
        // Depth and widths come first, because w below reads regle.getWidth().
        regle.SetProfondeur(0, regle);
        regle.setWidth(regle, g);
        // Example: task 100, rules 120, synchro name 90 + 20 = 110 gives w = 120.
        int w = Math.max(Math.max(tache.getWidth(), regle.getWidth()), fm.stringWidth(synchro.getNom()) + 20);
        // The percentages and adjusted sizes need the final w, and heights come after the widths.
        regle.SetPourcentage(w, regle);
        regle.ajusterTailleAvecLePourcentage(w, regle);
        regle.setHeight(regle, g);
        // The task always starts 25 px below the top, whatever the font height.
        synchro.redimentionner(getX(), getY(), w, 25 + fm.getHeight());
        tache.redimentionner(getX(), getY() + 25, w, tache.getHeight());
        // Rules go right under the task, so the task must be resized first.
        regle.setXYRegle(g, regle, getX(), tache.getY() + tache.getHeight());
        regle.calculerCentre2(regle);
        setWidth(w);
        // The height covers everything from the top to the bottom of the rules.
        setHeight(regle.getY() + regle.getHeight() - getY());
    }

    public void paint(Graphics g) {
        disposer(g);
        if (isOmbre()) {
            g.setColor(Color.GRAY);
            // The shadow starts at the task, not the synchro, offset 4 px.
            g.fillRect(getX() + 4, tache.getY() + 4, getWidth(), getY() + getHeight() - tache.getY());
        }
        synchro.paint(g);
        tache.paint(g);
        g.setColor(regle.getClFondRegle());
        g.fillRect(regle.getX(), regle.getY(), regle.getWidth(), regle.getHeight());
        for (Regle r : regle.getListeRegle()) {
            regle.dessinerRegle(g, r, regle.getClFondRegle(), regle.getClCadreRegle(), regle.getClStringRegle());
        }
        g.setColor(regle.isSelected() ? Color.RED : regle.getClCadreRegle());
        g.drawRect(regle.getX(), regle.getY(), regle.getWidth(), regle.getHeight());
        if (isSelected()) {
            g.setColor(Color.RED);
            g.drawRect(getX() - 5, getY() - 5, getWidth() + 10, getHeight() + 10);
        }
    }

    /**
     * Retient la partie cliquée en (x, y) : le carré +/- affiche ou masque les tâches, une
     * règle cliquée est sélectionnée.
     */
    public void selectionner(int x, int y) {
        // Cleared first, so at most one rule stays selected.
        regle.setSelectedAllFalse(regle);
        // The +/- box is tested before the zones.
        if (tache.isSelectAfficheDetail(x, y)) {
            tache.affecterAfficherDetail();
            compSel = tache;
        } else if (y >= regle.getY()) {
            // May leave compSel null when no rule is under the point.
            compSel = getRegleSous(x, y);
            if (compSel != null) {
                compSel.setSelected(true);
            }
        } else if (y >= tache.getY()) {
            compSel = tache;
        } else {
            compSel = synchro;
        }
    }

    /**
     * @return la règle la plus profonde sous (x, y), ou null
     */
    public Regle getRegleSous(int x, int y) {
        return regle.getRegleSelected(regle, x, y);
    }

    public void setSelectedOperation(boolean selected) {
        setSelected(selected);
        if (!selected) {
            regle.setSelectedAllFalse(regle);
            compSel = null;
        }
    }

    /**
     * @return TRUE si c est une partie de cette opération
     */
    public boolean contient(ComposantMct c) {
        // Compares by identity, and searches the rules recursively.
        return c == synchro || c == tache || contient(regle, c);
    }

    private boolean contient(Regle r, ComposantMct c) {
        if (r == c) {
            return true;
        }
        for (Regle s : r.getListeRegle()) {
            if (contient(s, c)) {
                return true;
            }
        }
        return false;
    }
}
