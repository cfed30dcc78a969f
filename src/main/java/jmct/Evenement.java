/*
 * Draws an event shape, a rectangle closed by an oval at each end, with the name centered inside
 * and an optional red status text along the bottom. paint calls adapterTaille first, which reads
 * etat and etatAutre to widen the shape and add a row for the status, then draws the optional
 * shadow, the shape with its name, and finally the status. An empty etat means no status; when
 * etat equals Parametre.Evt_AUTRE, the text in etatAutre is shown instead.
 */
package jmct;

import Outils.Parametre;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.io.Serializable;

/**
 * <b>Evenement</b> est le composant servant à spécifier ou lister les differents
 * Evenements associés au système auquel se référe le diagramme des cas 
 * d'utilisation.
 */
public class Evenement extends ComposantMct implements Serializable {
   
    /**
     * etat starts empty because paint calls equals on it; etatAutre has no initial value and is
     * read here only when etat equals Parametre.Evt_AUTRE, so set it before that state.
     */
    private String etat = "", etatAutre; //$NON-NLS-1$
    private Color clFondEven, clCadreEven, clStringEven;  

    public Evenement(int x, int y, int width, int height) {
        super(x, y, width, height);
        setNom("Evénement");   //$NON-NLS-1$
        clCadreEven = Parametre.clCadreEven;
        clFondEven = Parametre.clFondEven;
        clStringEven = Parametre.clStringEven;
        setOmbre(Parametre.ombreEven);
        setDegradee(Parametre.degradeeEven);
    }

    public Evenement(Point origine,int width, int height) {
        super(origine,width, height);
        setNom("Evénement"); //$NON-NLS-1$
        clCadreEven = Parametre.clCadreEven;
        clFondEven = Parametre.clFondEven;
        clStringEven = Parametre.clStringEven;
        setOmbre(Parametre.ombreEven);
        setDegradee(Parametre.degradeeEven);
                         
    }
  
    public void paint(Graphics g) {
        adapterTaille(g,getNom());
        if(isOmbre())
            dessinerOmbre(g);
        dessinerEvenement(g);
        ecrireEtat(g);
    }
    
    private void dessinerOmbre(Graphics g) {
        g.setColor(Color.GRAY);        
        // The shadow is the body rectangle moved 4 pixels down and widened by 10, plus an oval 13
        // pixels right of the right end cap.
        g.fillOval(getX()+getWidth()+3, getY()+4, 10, getHeight());
        g.fillRect(getX()+10, getY()+4, getWidth(), getHeight());
    }
    
    private void dessinerEvenement(Graphics g) {
        Graphics2D g2d = (Graphics2D)g;             
        // Outlines come first: a 20-pixel oval at the left, another starting 10 pixels before the
        // right edge, and the body rectangle from x+10 to x+width.
        g.setColor(clCadreEven);
        g.drawOval(getX(), getY(), 20, getHeight());
        g.drawOval(getX() + getWidth()-10, getY(), 20, getHeight());
        g.drawRect(getX()+10,getY(),getWidth()-10,getHeight());
        
        g.setColor(clFondEven);
        if(isDegradee())
            g2d.setPaint(new GradientPaint(getX(),getY(),clFondEven,
                    getX()+getWidth(),getY()+getHeight(),Color.WHITE,true));
        // The fills go over the outlines, inset by about a pixel so the outer outline edges stay
        // visible; a gradient, if set, applies to all three.
        g.fillOval(getX() + 1, getY(), 19, getHeight());
        g.fillOval(getX() + getWidth() - 11, getY(), 20, getHeight());
        g.fillRect(getX() +11,getY()+1,getWidth()-11,getHeight()-1);
        ecrireNom(g);       
        // The frame reaches x+width+16 because the right oval extends 10 pixels past the width.
        if(isSelected()) {
            g.setColor(Color.RED);
            g.drawRect(getX()-8,getY()-4,getWidth()+24,getHeight()+8);
        }
    }

    private void ecrireNom(Graphics g) {
        // The first baseline is one line height below the top, each line centered and shifted 5
        // right; blank text after the last newline is not drawn.
        int h = g.getFontMetrics().getHeight(),index = 0, ligne=getY()+h;
        g.setColor(clStringEven); 
        String str = getNom();
        if(getNom().indexOf("\n") == -1) //$NON-NLS-1$
            g.drawString(getNom(),
                    getX()+(getWidth()-g.getFontMetrics().stringWidth(getNom()))/2+5,
                    ligne);
        else {
            while(str.indexOf("\n")!=-1) { //$NON-NLS-1$
                String strLigne = str.substring(0,str.indexOf("\n")); //$NON-NLS-1$
                index = str.indexOf("\n")+1; //$NON-NLS-1$
                str = str.substring(index,str.length());
                g.drawString(strLigne,
                        getX()+(getWidth()-g.getFontMetrics().stringWidth(strLigne))/2+5,
                        ligne);
                ligne+=h;
                if(str.indexOf("\n") == -1 && !(str.trim().length()==0)) //$NON-NLS-1$
                    g.drawString(str,
                            getX()+(getWidth()-g.getFontMetrics().stringWidth(str))/2+5,
                            ligne);
            }
        }
    }
    
    private void ecrireEtat(Graphics g) {
        // The separator is drawn in the color left by dessinerEvenement (clStringEven, or red when
        // selected), one line height above the status baseline. With y=50, height 45, h=15 the
        // line is at 78 and the baseline at 93.
        int h = g.getFontMetrics().getHeight(),x;
        if(!getEtat().equals("")){ //$NON-NLS-1$
            if(getEtat().equals(Parametre.Evt_AUTRE))  {
                x = getX()+(getWidth() - g.getFontMetrics().stringWidth(getEtatAutre()))/2+5;
                g.drawLine(x,getY()+getHeight()-2-h,
                            x + g.getFontMetrics().stringWidth(getEtatAutre()),
                            getY()+getHeight()-2-h);
                g.setColor(Color.RED); 
                g.drawString(getEtatAutre(),
                        getX()+(getWidth() - g.getFontMetrics().stringWidth(getEtatAutre()))/2+5,
                        getY()+getHeight()-2);
            } else {
                x = getX()+(getWidth() - g.getFontMetrics().stringWidth(getEtat()))/2+5;
                g.drawLine(x,getY()+getHeight()-2-h,
                            x + g.getFontMetrics().stringWidth(getEtat()),
                            getY()+getHeight()-2-h);
                g.setColor(Color.RED);  
                g.drawString(getEtat(),
                        getX()+(getWidth() - g.getFontMetrics().stringWidth(getEtat()))/2+5,
                        getY()+getHeight()-3);                
            }             
        }
    }
     
    public void adapterTaille(Graphics g, String str) {
        int h = g.getFontMetrics().getHeight(), wMax = 0, hMax = h+10,  index = 0;
        if(str.indexOf("\n")== -1)     {   //$NON-NLS-1$
            // Width is first set to textWidth+20 and then overwritten with textWidth+10.
            setWidth(g.getFontMetrics().stringWidth(str)+20);            
            setHeight(hMax);
            setWidth(g.getFontMetrics().stringWidth(str)+10);
            wMax = getWidth();
            
            // A status adds a row of height h; width fits etatAutre+20 for Evt_AUTRE, but any
            // other state is sized to Parametre.Evt_ENCOURS plus 10, not to etat. With h=15, a
            // 60-wide name and an 80-wide Evt_ENCOURS the shape becomes 90 by 40.
            if(!getEtat().equals(""))    {      //$NON-NLS-1$
                if(getEtat().equals(Parametre.Evt_AUTRE))   {
                    if(wMax < g.getFontMetrics().stringWidth(getEtatAutre()) + 20)
                            setWidth(
                                    g.getFontMetrics().stringWidth(getEtatAutre())+20);
                }else{
                    if(wMax < g.getFontMetrics().stringWidth(Parametre.Evt_ENCOURS) + 10)
                        setWidth(g.getFontMetrics().stringWidth(Parametre.Evt_ENCOURS) + 10);
                }   
                setHeight(getHeight() + h);                
            }   
            
        } else {
            // Each newline adds h and a non-blank last line one more, so hMax holds a spare row:
            // with h=15, "A\nB" gives 25+15+15=55.
            while(str.indexOf("\n")!=-1) {  //$NON-NLS-1$
                hMax += h;
                String strLigne = str.substring(0,str.indexOf("\n")); //$NON-NLS-1$
                index = str.indexOf("\n")+1; //$NON-NLS-1$
                str = str.substring(index,str.length());
              
                if(wMax < g.getFontMetrics().stringWidth(strLigne) + 20)
                    wMax = g.getFontMetrics().stringWidth(strLigne) + 20; 
                  
                if(str.indexOf("\n") == -1 && !(str.trim().length()==0)) { //$NON-NLS-1$
                    strLigne = str;
                    hMax += h;
                    if(wMax < g.getFontMetrics().stringWidth(strLigne) + 20)
                        wMax = g.getFontMetrics().stringWidth(strLigne) + 20;  
                }
                if(wMax < g.getFontMetrics().stringWidth(strLigne) + 20)
                    wMax = g.getFontMetrics().stringWidth(strLigne) + 20;  
            }
            
            setWidth(wMax);          
            setHeight(hMax);
            // With a status the spare row is kept for it; without one it is removed, so "A\nB"
            // ends at 40.
            if(!getEtat().equals(""))    {      //$NON-NLS-1$
                if(getEtat().equals(Parametre.Evt_AUTRE))   {
                    if(wMax < g.getFontMetrics().stringWidth(getEtatAutre()) + 20)
                        setWidth(g.getFontMetrics().stringWidth(getEtatAutre())+20);
                }else{
                    if(wMax < g.getFontMetrics().stringWidth(Parametre.Evt_ENCOURS) + 20)
                        setWidth(g.getFontMetrics().stringWidth(Parametre.Evt_ENCOURS) + 20);
                }                  
            } 
            else 
                setHeight(getHeight() - h);  
        }   
        
    }

    public String getEtat() {
        return etat;
    }

    /**
     * etat must not be null, since paint and adapterTaille call equals on it; the empty string
     * hides the status.
     */
    public void setEtat(String etat) {
        this.etat = etat;
    }

    public String getEtatAutre() {
        return etatAutre;
    }

    public void setEtatAutre(String etatAutre) {
        this.etatAutre = etatAutre;
    }

    public Color getClCadreEven() {
        return clCadreEven;
    }

    public Color getClFondEven() {
        return clFondEven;
    }

    public Color getClStringEven() {
        return clStringEven;
    }

    public void setClCadreEven(Color clCadreEven) {
        this.clCadreEven = clCadreEven;
    }

    public void setClFondEven(Color clFondEven) {
        this.clFondEven = clFondEven;
    }

    public void setClStringEven(Color clStringEven) {
        this.clStringEven = clStringEven;
    }
    
  
}
