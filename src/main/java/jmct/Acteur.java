package jmct;

import Outils.Parametre;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.io.Serializable;

/**
 * <b>Acteur</b> est la classe qui definie les acteurs du diagramme des 
 * cas d'utilisation.
 * <br>Un acteur peut avoir un nom.
 */
public class Acteur extends ComposantMct implements Serializable {
    
    private Color clFondActeur, clCadreActeur, clStringActeur;
    
    public Acteur(int x, int y, int width, int height) {        
        super(x, y, width, height);        
        setNom("ACTEUR"); //$NON-NLS-1$        
        clCadreActeur = Parametre.clCadreActeur; //Couleur du contour par défaut
        clFondActeur = Parametre.clFondActeur;    //Couleur du fond par défaut        
        clStringActeur = Parametre.clStringActeur; //Couleur de la chaine de caracteres par défaut
        setOmbre(Parametre.ombreActeur); //Ombrage par défaut         
        setDegradee(Parametre.degradeeActeur); //Dégradé par défaut        
    }
    
    public Acteur(Point origine,int width, int height) {
         super(origine,width, height);       
         setNom("ACTEUR");          //$NON-NLS-1$
         clCadreActeur = Parametre.clCadreActeur;
         clFondActeur = Parametre.clFondActeur;           
         clStringActeur = Parametre.clStringActeur;
         setOmbre(Parametre.ombreActeur);
         setDegradee(Parametre.degradeeActeur);
    }   
    
    //Methode surchagée
    public void paint(Graphics g) {        
        // Resizes the box from the name before anything is drawn, so shadow, fill and frame all
        // use the new size. With the inherited rule, a one-line name gives text width + 20 by
        // twice the font height.
        adapterTaille(g,getNom());                
        if(isOmbre())
            dessinerOmbre(g);       
        dessinerActeur(g);                
    }
    
    /**
     * Permet de dessiner l'acteur avec ses differents attributs. Si l'option
     * de dégradé est à true le fond de la forme prend des nuances de couleurs.
     * Ensuite elle appelle la méthode écrire nom afin d'afficher la chaine 
     * de caractère puis vérifie si l'acteur est selectionné pour le cas échéant
     * afficher un cadre rouge autour de celui-ci.
     * @param g Graphique sur lequel dessiner
     */
    public void dessinerActeur(Graphics g) {
        // The cast requires a Graphics2D; any other Graphics throws ClassCastException.
        Graphics2D g2d = (Graphics2D)g;
        
        g.setColor(clFondActeur);        
        // setPaint replaces the colour set just above with a cyclic gradient, from the fill colour
        // at the top-left corner to white at the bottom-right.
        if(isDegradee())
            g2d.setPaint(new GradientPaint(getX(),getY(),clFondActeur,
                    getX()+getWidth(),getY()+getHeight(),Color.WHITE,true));
        g.fillRect(getX(),getY(),getWidth(),getHeight());
        
        // setColor also replaces the gradient paint, so the frame and any later drawing use solid
        // colours.
        g.setColor(clCadreActeur);
        g.drawRect(getX(),getY(),getWidth(),getHeight());
        ecrireNom(g);
        if(isSelected()) {
            g.setColor(Color.RED);
            // The red frame reaches 8 px left and 6 px right of the box, and 6 px above and below
            // it.
            g.drawRect(getX()-8,getY()-6,getWidth()+14,getHeight()+12);
        }
    }
    
    /**
     * Drawn before the body, so only the strip offset 3 px down and right stays visible.
     */
    private void dessinerOmbre(Graphics g) {
        g.setColor(Color.GRAY);
        g.fillRect(getX()+3,getY()+3,getWidth(),getHeight());
    }
    
    private void ecrireNom(Graphics g) {
        // The first baseline sits a fixed 20 px below the top, not one font height below it.
        int h = g.getFontMetrics().getHeight(),index = 0, ligne=getY()+20;
        g.setColor(clStringActeur);
        String str = getNom();
        if(getNom().indexOf("\n")== -1) {
            // Centres the line: with width 100 and text 60 px wide, it starts at x + 20.
            g.drawString(getNom(),getX()+(getWidth()-
                    g.getFontMetrics().stringWidth(getNom()))/2,ligne);
        }
        else {
            while(str.indexOf("\n")!=-1) { //$NON-NLS-1$
                String strLigne = str.substring(0,str.indexOf("\n")); //$NON-NLS-1$
                index = str.indexOf("\n")+1; //$NON-NLS-1$
                str = str.substring(index,str.length());                
                g.drawString(strLigne,getX()+(getWidth()-
                        g.getFontMetrics().stringWidth(strLigne))/2,ligne);
                ligne+=h;
                // The part after the last newline is drawn on the same pass, and only when it is
                // not blank, so a trailing newline adds no empty line.
                if(str.indexOf("\n") == -1 && !(str.trim().length()==0)) //$NON-NLS-1$
                    g.drawString(str,
                            getX()+(getWidth()-
                            g.getFontMetrics().stringWidth(str))/2, ligne);
            }
        }
    }

    public Color getClCadreActeur() {
        return clCadreActeur;
    }


    public Color getClFondActeur() {
        return clFondActeur;
    }


    public Color getClStringActeur() {
        return clStringActeur;
    }


    public void setClCadreActeur(Color clCadreActeur) {
        this.clCadreActeur = clCadreActeur;
    }


    public void setClFondActeur(Color clFondActeur) {
        this.clFondActeur = clFondActeur;
    }


    public void setClStringActeur(Color clStringActeur) {
        this.clStringActeur = clStringActeur;
    }
}
