/*
 * Draws a resizable note box on the diagram and keeps its three colors. paint sets the regular
 * font, lets adapterTaille size the box to the text, draws an optional gray shadow, fills the box
 * flat or as a gradient to white, outlines it, writes the text in italics and, when selected, adds
 * a red frame and four black handles. Colors start from Parametre defaults and are mirrored as
 * decimal strings: convertirCouleurSt copies colors to strings and lireCouleur rebuilds colors
 * from them.
 */
package jmct;

import Outils.Parametre;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.io.Serializable;

/**
 * <b>Commentaire</b> est la classe servant à definir les différents
 * commentaires associés au autres composants du diagramme des cas 
 * d'utilisation.
 */
public class Commentaire extends ComposantMct implements Serializable {

    private Color clCadre,  clFond,  clString;
    /**
     * Decimal text of each color's getRGB value, alpha byte included, so an opaque color gives a
     * negative number.
     */
    private String clCadreSt, clFondSt, clStringSt;

    public Commentaire(int x, int y, int width, int hight) {
        super(x, y, width, hight);
        setNom("Votre commentaire ici");    //$NON-NLS-1$         
        clCadre = Parametre.clCadreCom;
        clFond = Parametre.clFondCom;
        clString = Parametre.clStringCom;
        // Must follow the three color assignments, since it reads them.
        convertirCouleurSt();
        setOmbre(Parametre.ombreCom);
        setDegradee(Parametre.degradeeCom);
    }

    public Commentaire(Point origine, int width, int hight) {
        super(origine, width, hight);
        setNom("Votre commentaire ici");    //$NON-NLS-1$        
        clCadre = Parametre.clCadreCom;
        clFond = Parametre.clFondCom;
        clString = Parametre.clStringCom;
        convertirCouleurSt();
        setOmbre(Parametre.ombreCom);
        setDegradee(Parametre.degradeeCom);
    }

    //Methode surchagée
    public void paint(Graphics g) {
        // The box is measured with Parametre.font while ecrireNom draws in the italic font;
        // setting it on every call keeps the next measurement off the italic font.
        g.setFont(Parametre.font);
        adapterTaille(g, getNom());
        if (isOmbre()) {
            dessinerOmbre(g);
        }
        dessinerCommentaire(g);
        // Four 4x4 handles on the left, top, bottom and right edge midpoints; for x=100, y=50,
        // width 80, height 30 they land at (100,65), (140,46), (140,80) and (178,65).
        if (isSelected()) {
            g.setColor(Color.BLACK);
            g.fillRect(getX(), getY() + getHeight() / 2, 4, 4);

            g.fillRect(getX() + getWidth() / 2, getY() - 4, 4, 4);

            g.fillRect(getX() + getWidth() / 2, getY() + getHeight(), 4, 4);

            g.fillRect(getX() + getWidth() - 2, getY() + getHeight() / 2, 4, 4);
        }
    }

    private void dessinerOmbre(Graphics g) {
        // The shadow is offset by 2 and is 2 pixels larger, so it shows 4 pixels past the right
        // and bottom edges; the caller's color is restored afterwards.
        Color clgard = g.getColor();
        g.setColor(Color.GRAY);
        g.fillRect(getX() + 2, getY() + 2, getWidth() + 2, getHeight() + 2);
        g.setColor(clgard);
    }

    private void dessinerCommentaire(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        g.setColor(clFond);
        // setPaint replaces the flat color with a cyclic gradient from clFond at the top-left to
        // white at the bottom-right.
        if (isDegradee()) {
            g2d.setPaint(new GradientPaint(getX(), getY(), clFond, getX() + getWidth(),
                    getY() + getHeight(), Color.WHITE, true));
        }
        g.fillRect(getX(), getY(), getWidth(), getHeight());

        g.setColor(clCadre);
        g.drawRect(getX(), getY(), getWidth(), getHeight());


        g.setColor(clString);
        ecrireNom(g);

        if (isSelected()) {
            g.setColor(Color.RED);
            g.drawRect(getX() - 8, getY() - 8, getWidth() + 16, getHeight() + 16);
        }

    }

    private void ecrireNom(Graphics g) {
        g.setFont(Parametre.fontItalic);
        // The first baseline sits one line height below the top; each line is centered and shifted
        // 5 pixels right.
        int h = g.getFontMetrics().getHeight(),  index = 0, ligne = getY() + h;
        String str = getNom();
        if (getNom().indexOf("\n") == -1) {    //$NON-NLS-1$    
            g.drawString(getNom(), getX() + (getWidth() - g.getFontMetrics().stringWidth(getNom())) / 2 + 5, ligne);
        } else {
            // Each pass draws the text before the next newline and drops it; once the rest has no
            // newline and is not blank it goes on the next baseline. "A\nB" draws A at y+h and B
            // at y+2h, while "A\n" draws only A.
            while (str.indexOf("\n") != -1) {  //$NON-NLS-1$
                String strLigne = str.substring(0, str.indexOf("\n"));  //$NON-NLS-1$
                index = str.indexOf("\n") + 1;   //$NON-NLS-1$
                str = str.substring(index, str.length());
                g.drawString(strLigne, getX() + (getWidth() - g.getFontMetrics().stringWidth(strLigne)) / 2 + 5, ligne);
                ligne += h;
                if (!(str.indexOf("\n") == -1) || str.trim().length() == 0) { //$NON-NLS-1$
                    continue;
                }
                g.drawString(str, getX() + (getWidth() - g.getFontMetrics().stringWidth(str)) / 2 + 5, ligne);
            }
        }
    }

    @Override
    public void adapterTaille(Graphics g, String str) {
        // Unlike the inherited version the text is not trimmed and margins are 10: one line gives
        // textWidth+10 by h+10, and each newline adds h, so with h=15 "A\nB" is 40 high.
        int h = g.getFontMetrics().getHeight(),  wMax = 0,  hMax = h + 10,  index = 0;
        if (str.indexOf("\n") == -1) {   //$NON-NLS-1$
            setWidth(g.getFontMetrics().stringWidth(str) + 10);   
            setHeight(hMax);           
            wMax = getWidth();            
        } else {
            while (str.indexOf("\n") != -1) { //$NON-NLS-1$
                hMax += h;
                String strLigne = str.substring(0, str.indexOf("\n")); //$NON-NLS-1$
                index = str.indexOf("\n") + 1; //$NON-NLS-1$
                str = str.substring(index, str.length());
               
                if (wMax < g.getFontMetrics().stringWidth(strLigne) + 10) {
                    wMax = g.getFontMetrics().stringWidth(strLigne) + 10;
                }
                if (str.indexOf("\n") == -1 && !(str.trim().length() == 0)) { //$NON-NLS-1$
                    strLigne = str;
                    if (wMax < g.getFontMetrics().stringWidth(strLigne) + 10) {
                        wMax = g.getFontMetrics().stringWidth(strLigne) + 10;
                    }
                }
                if (wMax < g.getFontMetrics().stringWidth(strLigne) + 10) {
                    wMax = g.getFontMetrics().stringWidth(strLigne) + 10;
                }
            }           
            setWidth(wMax);            
            setHeight(hMax);
        }
    }

    /**
     * The color setters leave the string mirrors unchanged; convertirCouleurSt must run after them
     * for lireCouleur to return the new colors.
     */
    public void setClCadre(Color clCadre) {
        this.clCadre = clCadre;
    }

    public void setClFond(Color clFond) {
        this.clFond = clFond;
    }

    public void setClString(Color clString) {
        this.clString = clString;
    }

    public Color getClCadre() {
        return clCadre;
    }

    public Color getClFond() {
        return clFond;
    }

    public Color getClString() {
        return clString;
    }

    //Conversion des couleurs en chaines de caracteres et inversement
    private Color couleurs(String cl) {
        // Integer.parseInt throws NumberFormatException on null or non-numeric text, and
        // Color(int) drops the alpha byte, so the result is opaque.
        return new Color(Integer.parseInt(cl));
    }

    private String getCouleurSt(Color cl) {
        return cl.getRGB() + ""; //$NON-NLS-1$
    }
   
    public void convertirCouleurSt() {
        clCadreSt = getCouleurSt(clCadre);
        clFondSt = getCouleurSt(clFond);
        clStringSt = getCouleurSt(clString);   
    }

    public void lireCouleur() {
        clCadre = couleurs(clCadreSt);
        clFond = couleurs(clFondSt);
        clString = couleurs(clStringSt);

    }
}
