/*
 * Draws a synchronisation marker: a white box with its name centered near the top, outlined by a
 * top edge, two short sides and a V that meets below the middle. Colors are copied from the
 * Parametre defaults at construction and can be replaced through the setters.
 */
package jmct;

import Outils.Parametre;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;

public class Synchro extends ComposantMct implements Serializable {

    private Color clFondSync;
    private Color clCadreSync;
    private Color clStringSync;

    public Synchro(int x, int y, int width, int height, int xtache, int wtache) {
        super(x, y, width, height);
        this.setNom("");
        setSelected(false);
        clCadreSync = Parametre.clCadreSync;
        clFondSync = Parametre.clFondSync;
        clStringSync = Parametre.clStringSync;

    }
    
    public Synchro(Point point, int width, int height, int xtache, int wtache) {
        super(point, width, height);
        this.setNom("");
        setSelected(false);
        clCadreSync = Parametre.clCadreSync;
        clFondSync = Parametre.clFondSync;
        clStringSync = Parametre.clStringSync;

    }
    
    

    @Override
    public void paint(Graphics g) {

        g.setColor(Color.WHITE);
        // The white fill stops one font line above the bottom edge.
        g.fillRect(getX(), getY(), getWidth(), getHeight() - (g.getFontMetrics().getHeight()));

        g.setColor(clStringSync);
        g.drawString(getNom(), getX() + (getWidth() - g.getFontMetrics().stringWidth(getNom())) / 2, getY() + 15);

        g.setColor(clCadreSync);
        // When selected, the outline is drawn a second time in red over the normal one.
        dessinerSynchro(g);
        if (isSelected()) {
            g.setColor(Color.RED);
            dessinerSynchro(g);
        }

    }
    
    /**
     * The sides are 15 pixels tall and the V reaches 25 pixels below the top at the horizontal
     * middle, whatever the box height.
     */
    private void dessinerSynchro(Graphics g){
        // dessiner le triangle
        
        g.drawLine(getX(), getY(), getX() + getWidth(), getY());
        g.drawLine(getX(), getY(), getX(), getY() + 15);
        g.drawLine(getX() + getWidth(), getY(), getX() + getWidth(), getY() + 15);

        g.drawLine(getX(), getY() + 15, getX() + getWidth()/2, getY() + 25);
        g.drawLine(getX() + getWidth(), getY() + 15, getX() + getWidth()/2, getY() + 25);

    }

    /**
     * Lets the superclass compute its centre, then overwrites both coordinates with the middle of
     * the box.
     */
    public void calculerCentre2() {
        super.calculerCentre();
        setCentreX(getX() + getWidth() / 2);
        setCentreY(getY() + getHeight() / 2);
    }
    
    
     public Color getClCadreSync() {
        return clCadreSync;
    }

    public Color getClFondSync() {
        return clFondSync;
    }

    public Color getClStringSync() {
        return clStringSync;
    }

    public void setClCadreSync(Color clCadreSync) {
        this.clCadreSync = clCadreSync;
    }

    public void setClFondSync(Color clFondSync) {
        this.clFondSync = clFondSync;
    }

    public void setClStringSync(Color clStringSync) {
        this.clStringSync = clStringSync;
    }
   
}
