/*
 * Lays out and draws a tree of named rules, each Regle keeping its children in listeRegle; the
 * public recursive methods take the subtree root as r. Widths are computed bottom-up from text
 * widths, depths top-down, heights from the deepest depth, and positions by packing siblings left
 * to right one row below their parent. setHeight reads the depths stored by SetProfondeur, and
 * SetPourcentage and setXYRegle read the widths stored by setWidth, so those passes must run
 * first. Depth search and hit testing keep their results in shared state: the static
 * Parametre.profondeur and the regleSel field.
 */
package jmct;

import Outils.Parametre;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;
import java.util.ArrayList;

public class Regle extends ComposantMct implements Serializable {

    /**
     * An empty list makes this rule a leaf, which changes its width, its name position and its
     * layout.
     */
    private ArrayList<Regle> listeRegle = new ArrayList<Regle>();
    /**
     * 0 at the root after SetProfondeur(0, root); rules at the deepest level get one row of
     * height.
     */
    private int profondeur;
    private double pourcentageW;
    private Regle regleSel;
    private Color clFondRegle;
    private Color clCadreRegle;
    private Color clStringRegle;

    /**
     * Colors are copied from the Parametre defaults, so a later reassignment there does not reach
     * rules that already exist.
     */
    public Regle(int x, int y, int width, int height) {
        super(x, y, width, height);
        setNom("Regle");
        regleSel = null;
        setSelected(false);
        clCadreRegle = Parametre.clCadreRegle;
        clFondRegle = Parametre.clFondRegle;
        clStringRegle = Parametre.clStringRegle;
    }

    public Regle(Point point, int width, int height) {
        super(point, width, height);
        setNom("Regle");
        regleSel = null;
        setSelected(false);
        clCadreRegle = Parametre.clCadreRegle;
        clFondRegle = Parametre.clFondRegle;
        clStringRegle = Parametre.clStringRegle;

    }

    public ArrayList<Regle> getListeRegle() {
        return listeRegle;
    }

    public double getPourcentageW() {
        return pourcentageW;
    }

    public int getProfondeur() {
        return profondeur;
    }

    public void setListeRegle(ArrayList<Regle> listeRegle) {
        this.listeRegle = listeRegle;
    }

    public void setPourcentageW(double pourcentageW) {
        this.pourcentageW = pourcentageW;
    }

    public void setProfondeur(int profondeur) {
        this.profondeur = profondeur;
    }

    @Override
    public void paint(Graphics g) {

    }

    /**
     * Draws only the top and left edges, in red when selected, then the name, then the children on
     * top of their parent.
     */
    public void dessinerRegle(Graphics g, Regle r, Color fond, Color cadre, Color st) {

        g.setColor(cadre);
        if (r.isSelected()) {
            g.setColor(Color.red);
        }
        g.drawLine(r.getX(), r.getY(), r.getX() + r.getWidth(), r.getY());
        g.drawLine(r.getX(), r.getY(), r.getX(), r.getY() + r.getHeight());
        ecrireNom(g, r, st);
        for (int i = 0; i < r.getListeRegle().size(); i++) {
            dessinerRegle(g, r.getListeRegle().get(i), fond, cadre, st);
        }

    }

    private void ecrireNom(Graphics g, Regle r, Color st) {
        int xr, yr;
        int hh = r.getHauteurLigne(g);
        xr = r.getX() + (r.getWidth() - g.getFontMetrics().stringWidth(r.getNom())) / 2;
        // A leaf's name is centered vertically, while a parent's name sits on its first row. With
        // height 60 and a row of 20, the leaf baseline is y + 60 - 20 - 5 = y + 35.
        if (r.getListeRegle().size() == 0) {
            yr = r.getY() + r.getHeight() - (((r.getHeight() - hh)) / 2) - 5;
        } else {
            yr = r.getY() + hh - 5;
        }
        g.setColor(st);
        g.drawString(r.getNom(), xr, yr);
    }

    @Override
    public void adapterTaille(Graphics g, String str) {

        str = str.trim();
        int wMax, index, h;
        String strLigne;

        h = g.getFontMetrics().getHeight();

        wMax = 0;
        int hMax = h;
        index = 0;

        if (str.indexOf("\n") == -1) {
            this.setWidth(g.getFontMetrics().stringWidth(str) + 20);
            this.setHeight(h * 2);
        } else {
            while (str.indexOf("\n") != -1) {
                hMax = hMax + h;
                strLigne = str.substring(0, str.indexOf("\n"));
                index = str.indexOf("\n") + 1;
                str = str.substring(index, str.length());

                if (wMax < g.getFontMetrics().stringWidth(strLigne) + 20) {
                    wMax = g.getFontMetrics().stringWidth(strLigne) + 20;
                }

                // The tail after the last newline counts as a line only if it is not blank.
                if (str.indexOf("\n") == -1
                        && str.trim().length() != 0) {
                    strLigne = str;
                    hMax = hMax + h;
                    if (wMax < g.getFontMetrics().stringWidth(strLigne) + 20) {
                        wMax = g.getFontMetrics().stringWidth(strLigne) + 20;
                    }

                }
                if (wMax < g.getFontMetrics().stringWidth(strLigne) + 20) {
                    wMax = g.getFontMetrics().stringWidth(strLigne) + 20;
                }

            }
            this.setWidth(wMax);
            this.setHeight(hMax);
        }
    }

    private int calculWRegle(Regle r, Graphics g) {
        int w = 0;
        if (r.getListeRegle().size() == 0) {
            w = g.getFontMetrics().stringWidth(r.getNom()) + 10;
        }
        return w;
    }

    /**
     * A leaf needs its text width + 10; a parent needs the sum of its children's needs, but not
     * less than its own text + 10. Children needing 18 and 26 under a 50-wide name give 60.
     */
    public int getWidth(Regle r, Graphics g) {
        int w = 0;
        if (r.getListeRegle().size() == 0) {
            return g.getFontMetrics().stringWidth(r.getNom()) + 10;
        }
        for (int i = 0; i < r.getListeRegle().size(); i++) {
            Regle rr = r.getListeRegle().get(i);
            if (rr.getListeRegle().size() == 0) {
                w = w + g.getFontMetrics().stringWidth(rr.getNom()) + 10;
            } else {
                w = w + getWidth(rr, g);
            }
        }
        if (w <= g.getFontMetrics().stringWidth(r.getNom()) + 10) {
            w = g.getFontMetrics().stringWidth(r.getNom()) + 10;
        }
        return w;
    }

    private int tailleSousRegle(Regle r) {
        int tail = 0;
        for (int i = 0; i < r.getListeRegle().size(); i++) {
            tail = tail + r.getListeRegle().get(i).getWidth();
        }
        return tail;
    }

    /**
     * Each child's share is its stored width over its siblings' total, so widths 30 and 90 give
     * 0.25 and 0.75.
     */
    private void setPourcentageSousRegle(Regle r) {
        int tail;
        if (r.getListeRegle().size() > 0) {
            tail = tailleSousRegle(r);
            for (int i = 0; i < r.getListeRegle().size(); i++) {
                r.getListeRegle().get(i).setPourcentageW(r.getListeRegle().get(i).getWidth() / ((double) (tail)));
                setPourcentageSousRegle(r.getListeRegle().get(i));
            }

        }
    }

    /**
     * A parent widened by its own name keeps children whose widths sum to less than its own width.
     */
    public void setWidth(Regle r, Graphics g) {
        int w = getWidth(r, g);
        r.setWidth(w);
        for (int i = 0; i < r.getListeRegle().size(); i++) {
            setWidth(r.getListeRegle().get(i), g);
        }

    }

    private int getHauteurLigne(Graphics g) {
        return g.getFontMetrics().getHeight() + 5;
    }

    public void SetProfondeur(int prof, Regle r) {
        r.setProfondeur(prof);
        for (int i = 0; i < r.getListeRegle().size(); i++) {
            SetProfondeur(prof + 1, r.getListeRegle().get(i));
        }

    }

    public void SetPourcentage(int tail, Regle r) {
        r.setPourcentageW(1);
        setPourcentageSousRegle(r);
    }

    /**
     * Height reaches from the rule's row down to the deepest row: with a row of 20 and a deepest
     * level of 2, depths 0, 1 and 2 get 60, 40 and 20.
     */
    private void calculerHeight(int prof, int hLigne, Regle r) {
        r.setHeight(hLigne * (1 + (prof - r.getProfondeur())));
        for (int i = 0; i < r.getListeRegle().size(); i++) {
            calculerHeight(prof, hLigne, r.getListeRegle().get(i));
        }

    }

    public void setHeight(Regle r, Graphics g) {
        int h, prof;
        h = getHauteurLigne(g);
        prof = getProfondeur(r);
        calculerHeight(prof, h, r);
    }

    /**
     * Resets the static counter, then takes the maximum depth over r's descendants only, so a
     * childless r gives 0.
     */
    public int getProfondeur(Regle r) {
        Parametre.profondeur = 0;
        chercherProfondeur(r);
        return Parametre.profondeur;
    }

    private void chercherProfondeur(Regle r) {
        for (int i = 0; i < r.getListeRegle().size(); i++) {
            if (r.getListeRegle().get(i).getProfondeur() >= Parametre.profondeur) {
                Parametre.profondeur = r.getListeRegle().get(i).getProfondeur();
            }
            chercherProfondeur(r.getListeRegle().get(i));
        }
    }

    /**
     * Scales r to its share of newTail and the children to shares of r's new width: 300 with share
     * 1 gives 300, and a child at 0.4 gets 120. The int truncation may leave the children a few
     * pixels short of their parent.
     */
    public void ajusterTailleAvecLePourcentage(int newTail, Regle r) {

        r.setWidth((int) (r.getPourcentageW() * newTail));

        for (int i = 0; i < r.getListeRegle().size(); i++) {
            ajusterTailleAvecLePourcentage(r.getWidth(), r.getListeRegle().get(i));
        }
    }

    /**
     * The first child goes at x and each later one at its previous sibling's right edge, all at y
     * + h; grandchildren start at their parent's X.
     */
    private void calculerXYRegle(Regle r, int x, int y, int h) {

        for (int i = 0; i < r.getListeRegle().size(); i++) {
            if (i == 0) {
                r.getListeRegle().get(0).setX(x);
                r.getListeRegle().get(0).setY(y + h);
                calculerXYRegle(r.getListeRegle().get(0), x, y + h, h);
            } else {
                r.getListeRegle().get(i).setX(r.getListeRegle().get(i - 1).getX()
                         + r.getListeRegle().get(i - 1).getWidth());
                r.getListeRegle().get(i).setY(y + h);
                calculerXYRegle(r.getListeRegle().get(i),
                        r.getListeRegle().get(i - 1).getX() + r.getListeRegle().get(i - 1).getWidth(),
                        y + h, h);
            }
        }
    }

    public void setXYRegle(Graphics g, Regle r, int x, int y) {
        r.setX(x);
        r.setY(y);
        // Shifting y up one row places the first level of children on r's own Y.
        y = y - getHauteurLigne(g);

        calculerXYRegle(r, x, y, getHauteurLigne(g));
    }

    public void setSelectedAllFalse(Regle r) {
        r.setSelected(false);
        for (int i = 0; i < r.getListeRegle().size(); i++) {
            setSelectedAllFalse(r.getListeRegle().get(i));
        }
    }

    /**
     * Pre-order walk: each hit deselects the previous hit and replaces it, so a hit found later
     * wins.
     */
    private void chercherRegleSelected(Regle r, int x, int y) {
        if (r.isSelected(x, y)) {
            if (regleSel != null) {
                regleSel.setSelected(false);
            }
            regleSel = r;
        }

        for (int i = 0; i < r.getListeRegle().size(); i++) {
            chercherRegleSelected(r.getListeRegle().get(i), x, y);
        }
    }

    /**
     * Returns null when no rule contains the point; the rule found is not marked selected here.
     */
    public Regle getRegleSelected(Regle r, int x, int y) {
        regleSel = null;
        chercherRegleSelected(r, x, y);
        return regleSel;
    }

    public void ecrireRegle(Regle r) {
        for (int i = 0; i < r.getListeRegle().size(); i++) {
            ecrireRegle(r.getListeRegle().get(i));
        }
    }

    /**
     * Sets this component's centre only once, from r's P0 and size, then stores the box middle of
     * r and of every descendant.
     */
    public void calculerCentre2(Regle r) {      
        if (this.getCentre() == null) {
            this.setCentre(new Point(r.getP0().getX() + r.getWidth() / 2, r.getP0().getY() + r.getHeight() / 2));
        }
        r.setCentreX(r.getX() + r.getWidth() / 2);
        r.setCentreY(r.getY() + r.getHeight() / 2);

        for (int i = 0; i < r.getListeRegle().size(); i++) {
            calculerCentre2(r.getListeRegle().get(i));
        }
    }

    public Color getClCadreRegle() {
        return clCadreRegle;
    }

    public Color getClFondRegle() {
        return clFondRegle;
    }

    public Color getClStringRegle() {
        return clStringRegle;
    }

    public void setClCadreRegle(Color clCadreRegle) {
        this.clCadreRegle = clCadreRegle;
    }

    public void setClFondRegle(Color clFondRegle) {
        this.clFondRegle = clFondRegle;
    }

    public void setClStringRegle(Color clStringRegle) {
        this.clStringRegle = clStringRegle;
    }

    @Override
    public String toString() {
        return getNom();
    }
}
