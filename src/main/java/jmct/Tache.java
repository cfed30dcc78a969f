/*
 * Draws a task box with a 20-pixel header that holds the operation name and a 10-pixel toggle
 * square, and shows the task text below it, line by line. adapterTaille sizes the box from that
 * text and from the operation name. A click on the square is detected by isSelectAfficheDetail,
 * and affecterAfficherDetail then either hides the text, by saving it in nomSauvegarde and
 * blanking the name, or restores it. Body and header colors are copied from Parametre at
 * construction.
 */
package jmct;

import Outils.Parametre;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.io.Serializable;

public class Tache extends ComposantMct implements Serializable {

    /**
     * Header text; the constructors also use it as the initial name.
     */
    private String nomOperation;
    /**
     * True while the task text is shown; paint draws "-" in that case and "+" otherwise.
     */
    private boolean  afficheDetail;
    /**
     * Holds the task text while it is hidden.
     */
    private String  nomSauvegarde;
    private Color clFondTache;
    private Color clCadreTache;
    private Color clStringTache;
    private Color clFondOp;
    private Color clCadreOp;
    private Color clStringOp;
   
    
   

    public Tache(int x, int y, int width, int height, String nomOperation) {
        super(x, y, width, height);
        this.nomOperation = nomOperation;
        this.setNom(nomOperation);
        afficheDetail = true;
        nomSauvegarde = getNom();        
        
        clCadreTache = Parametre.clCadreTache;
        clFondTache = Parametre.clFondTache;
        clStringTache = Parametre.clStringTache;

        clCadreOp = Parametre.clCadreOp;
        clFondOp = Parametre.clFondOp;
        clStringOp = Parametre.clStringOp;


    }

    public Tache(Point point, int width, int height, String nomOperation) {
        super(point, width, height);
        this.nomOperation = nomOperation;
        this.setNom(nomOperation);
         afficheDetail = true;
        nomSauvegarde = getNom();        
        clCadreTache = Parametre.clCadreTache;
        clFondTache = Parametre.clFondTache;
        clStringTache = Parametre.clStringTache;

        clCadreOp = Parametre.clCadreOp;
        clFondOp = Parametre.clFondOp;
        clStringOp = Parametre.clStringOp;
    }

    @Override
    public void paint(Graphics g) {

       Graphics2D g2d = (Graphics2D) g;

        // setColor comes before setPaint because setColor replaces the current paint; the gradient
        // set afterwards overrides the plain color for the fill.
        g.setColor(clFondTache);
        if (isDegradee()) {
             g2d.setPaint(new GradientPaint(getX(), getY(),clFondTache, getX() + getWidth(), getY() + getHeight(),Color.WHITE, true));
        }
        g.fillRect(getX(), getY(), getWidth(), getHeight());
        
        //dessiner Op
        g.setColor(clFondOp);
        if (isDegradee()) {
             g2d.setPaint(new GradientPaint(getX(), getY(),clFondOp, getX() + getWidth(), getY() + getHeight(),Color.WHITE, true));
        }
        // The header band is 20 pixels tall; the divider at y + 20 and the operation-name baseline
        // at y + 15 depend on this height.
        g.fillRect(getX(), getY(), getWidth(), 20);

        g.setColor(Color.WHITE);
        // White toggle square in the top-left corner, matching the 10 by 10 area that
        // isSelectAfficheDetail tests.
        g.fillRect(getX()+1, getY()+1, 10, 10);

        g.setColor(Color.BLACK);
        g.drawLine(getX() + 10, getY(), getX() + 10, getY() + 10);
        g.drawLine(getX(), getY() + 10, getX() + 10, getY() + 10);
        
        g.setColor(clCadreOp);
        g.drawRect(getX(), getY(), getWidth(), getHeight());
        g.drawLine(getX(), getY() + 20, getX() + getWidth(), getY() + 20);

        g.setColor(Color.BLACK);
        if (afficheDetail) {
            // détail affiché : bouton pour le masquer
            g.drawString("-", getX() + 4, getY() + 10);

        } else {
            // détail masqué : bouton pour l'afficher
            g.drawString("+", getX() + 2, getY() + 10);
        }
        // dessiner le nom de l'opération
        ecrireNomOperation(g);
        //dessiner mode et les composnats de la tache
        ecrireNom(g);

    }

    @Override
    public void adapterTaille(Graphics g, String str) {
        int wMax, index, h;
        String strLigne;
        // A null text is treated as empty and gets the single-line size.
        if (str == null) {
            str = "";
        }
        str = str.trim();

        h = g.getFontMetrics().getHeight();

        wMax = 0;
        int hMax = h;
        index = 0;


        wMax = g.getFontMetrics().stringWidth(nomOperation) + 40;

        if (str.indexOf("\n") == -1) {
            if (wMax < g.getFontMetrics().stringWidth(str) + 20) {
                wMax = g.getFontMetrics().stringWidth(str) + 20;
            }
            this.setWidth(wMax);
            this.setHeight(h * 3);
        } else {
            while (str.indexOf("\n") != -1) {
                hMax = hMax + h;
                strLigne = str.substring(0, str.indexOf("\n"));
                index = str.indexOf("\n") + 1;
                str = str.substring(index, str.length());

                if (wMax < g.getFontMetrics().stringWidth(strLigne) + 20) {
                    wMax = g.getFontMetrics().stringWidth(strLigne) + 20;
                }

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
            this.setHeight(hMax + h);

        }

    }

    private void ecrireNomOperation(Graphics g) {
        int ligne;
        ligne = getY() + 15;
        g.setColor(clStringOp);
        g.drawString(nomOperation, getX() + (getWidth() - g.getFontMetrics().stringWidth(nomOperation)) / 2, ligne);
    }

    /**
     * Lines start at y + 40, below the header, and step by the font height; the fragment after the
     * final newline is drawn only if it is not blank.
     */
    private void ecrireNom(Graphics g) {
        int  h = g.getFontMetrics().getHeight();
        int  index = 0;
        int ligne = getY() + 40;
        
        g.setColor(clStringTache);
       String str = getNom();
       if (getNom().indexOf("\n") == -1) {
            g.drawString(getNom(), this.getX() + 5, ligne);
        } else {
            while (str.indexOf("\n") != -1) {
                String strLigne = str.substring(0, str.indexOf("\n"));
                index = str.indexOf("\n") + 1;
                str = str.substring(index, str.length());
                g.drawString(strLigne, this.getX() + 5, ligne);
                ligne = ligne + h;
                if (str.indexOf("\n") == -1
                        && str.trim().length() != 0) {
                    g.drawString(str, this.getX() + 5, ligne);
                }

            }
        }
    }

    public void setNomOperation(String nomOperation) {
        this.nomOperation = nomOperation;
    }

    /**
     * Lets the superclass compute its centre, then overwrites it with the middle of the box.
     */
    public void calculerCentre2() {
        super.calculerCentre();
        setCentreX(getX() + getWidth() / 2);
        setCentreY(getY() + getHeight() / 2);
    }

    /**
     * True for points in the half-open square [x, x+10) by [y, y+10), which is the toggle box
     * drawn by paint.
     */
    public boolean isSelectAfficheDetail(int x, int y) {
        if ((getX() <= x && getX() + 10 > x) && (getY() <= y && getY() + 10 > y)) {
            return true;
        }
        return false;

    }

   

   

    public boolean isAfficheDetail() {
        return afficheDetail;
    }

    public String getNomSauvegarde() {
        return nomSauvegarde;
    }

    public void setAfficheDetail(boolean afficheDetail) {
        this.afficheDetail = afficheDetail;
    }

    public void setNomSauvegarde(String nomSauvegarde) {
        this.nomSauvegarde = nomSauvegarde;
    }

    

    /**
     * Toggles the text: hiding saves the current name and sets it to empty, while showing puts the
     * saved text back, so a name set while the text is hidden is replaced on restore.
     */
    public void affecterAfficherDetail() {
        if (afficheDetail) {
            afficheDetail = false;
            nomSauvegarde = getNom();
            this.setNom("");
        } else {
            afficheDetail = true;
            setNom(nomSauvegarde);
        }

    }

    

    public Color getClCadreTache() {
        return clCadreTache;
    }

    public Color getClFondTache() {
        return clFondTache;
    }

    public Color getClStringTache() {
        return clStringTache;
    }

    public void setClCadreTache(Color clCadreTache) {
        this.clCadreTache = clCadreTache;
    }

    public void setClFondTache(Color clFondTache) {
        this.clFondTache = clFondTache;
    }

    public void setClStringTache(Color clStringTache) {
        this.clStringTache = clStringTache;
    }

    public Color getClCadreOp() {
        return clCadreOp;
    }

    public Color getClFondOp() {
        return clFondOp;
    }

    public Color getClStringOp() {
        return clStringOp;
    }

    public void setClCadreOp(Color clCadreOp) {
        this.clCadreOp = clCadreOp;
    }

    public void setClFondOp(Color clFondOp) {
        this.clFondOp = clFondOp;
    }

    public void setClStringOp(Color clStringOp) {
        this.clStringOp = clStringOp;
    }

    
    
}
