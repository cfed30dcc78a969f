package jmct;

import java.awt.Graphics;
import java.io.Serializable;

/**
 * <b>ComposantMct</b> est la classe parente des différents composants du 
 * diagramme des cas d'utilisation.
 */
public abstract class ComposantMct implements Serializable {

    /**
     * The Point given to the constructor or to setP0 is stored as is, not copied. Moving it from
     * outside moves this component without updating the centre.
     */
    private Point origine; //Point d'origine du composant
    private int width,  height; //Elements utilisé pour la construction du composant
    private Point centre;       //Centre du Composant
    private boolean selected;   //Savoir si le composant est selectionné
    private boolean ombre;    //Composant à ombre ou non
    private String nom;         //chaine de char formant le nom
    private boolean degradee;//Permet de savoir si ce composant à son fond en dégradé

    /**
     * Créer un ComposantMct selon les valeurs introduites en paramètres.
     * @param origine  Le point d'origine 
     * @param width Longueur du composant
     * @param height  Hauteur du composant
     * @see Acteur
     * @see Commentaire
     * @see Evenement
     */
    public ComposantMct(Point origine, int width, int height) {
        this.origine = origine;
        this.width = width;
        this.height = height;

        // The centre uses integer division: origin (10, 20) with size 31 x 15 gives (25, 27).
        // calculerCentre then recomputes the same values on this Point.
        centre = new Point(origine.getX() + width / 2, origine.getY() + height / 2);
        calculerCentre();
        // New components start selected and with a gradient; subclass constructors then apply
        // their own gradient default.
        selected = true;
        degradee = true;
    }

    public ComposantMct(int x, int y, int width, int height) {
        origine = new Point(x, y);
        this.width = width;
        this.height = height;
        
        centre = new Point(origine.getX() + width / 2, origine.getY() + height / 2);
        calculerCentre();
        selected = true;
        degradee = true;
    }

    /**
     * Calculer les coordonnées du centre du composant
     */
    public void calculerCentre() {
        // The existing centre Point is updated in place, so a reference obtained from getCentre
        // follows later moves and resizes.
        if (getCentre() == null) {
            centre = new Point(origine.getX() + width / 2, origine.getY() + height / 2);
        } else {           
            centre.setX(origine.getX() + width / 2);
            centre.setY(origine.getY() + height / 2);
        }
    }

    /**
     * @return L'abssice du point d'origine du composant
     */
    public int getX() {
        return origine.getX();
    }

    /**
     * @return L'ordonnée du point d'origine du composant
     */
    public int getY() {
        return origine.getY();
    }

    /**
     * @return L'abssice du point centre du composant
     */
    public int getCentreX() {
        return centre.getX();
    }

    /**
     * @return L'ordonnée du point centre du composant
     */
    public int getCentreY() {
        return centre.getY();
    }

    /**
     * @return Renvoie TRUE si le composant est selectionné
     * @return FALSE si le composant ne l'est pas
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * @return Les coordonnées du point centre du composant
     */
    public Point getCentre() {
        return centre;
    }

    /**
     * @return Hauteur du composant
     */
    public int getHeight() {
        return height;
    }

    /**
     * @return Les coordonnés du point origine du composant
     */
    public Point getP0() {
        return origine;
    }

    /**
     * @return La longueur du composant
     */
    public int getWidth() {
        return width;
    }

    /**
     * @return La chaine de characteres affiché au sein du composant
     */
    public String getNom() {
        return nom;
    }

    /**
     * @return TRUE si le composant possède un fond en dégradé
     * @return FALSE si d'autre part
     */
    public boolean isDegradee() {
        return degradee;
    }

    /**
     * @param nom Chaine de charactere à associer au composant
     */
    public void setNom(String nom) {
        this.nom = nom;
    }

    /**
     * @param centre Coordonnées du centre à associer au composant
     */
    public void setCentre(Point centre) {
        // The given Point becomes the centre, and later calls to calculerCentre mutate it.
        this.centre = centre;
    }

    /**
     * @param centreX abssice du centre à associer au composant
     */
    public void setCentreX(int centreX) {
        this.centre.setX(centreX);
    }

    /**
     * @param centreY ordonnée du centre à associer au composant
     */
    public void setCentreY(int centreY) {
        this.centre.setY(centreY);
    }

    /**
     * @param x abssice du point origine à associer au composant
     */
    public void setX(int x) {
        this.origine.setX(x);
        calculerCentre();
    }

    /**
     * @param y ordonnée du point origine à associer au composant
     */
    public void setY(int y) {
        this.origine.setY(y);
        calculerCentre();
    }

    /**
     * @param origine Coordonnées du point origine à associer au composant
     */
    public void setP0(Point origine) {
        // Unlike setX and setY, this does not recompute the centre.
        this.origine = origine;
    }

    /**
     * @param hight Hauteur du composant à associer au composant
     */
    public void setHeight(int hight) {
        this.height = hight;
        calculerCentre();
    }

    /**
     * @param width Longueur du composant à associer au composant
     */
    public void setWidth(int width) {
        this.width = width;
        calculerCentre();
    }

    /**
     * @param selected Si le composant est selectionné ou pas
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * @param degradee Si le composant possede un fond en dégradé ou pas
     */
    public void setDegradee(boolean degradee) {
        this.degradee = degradee;
    }

    /**
     * @param x Coordonnée x du nouveau point origine
     * @param y Coordonnée y du nouveau point origine
     * @param width Nouvelle Longueur du composant
     * @param hight Nouvelle hauteur du composant
     */
    public void redimentionner(int x, int y, int width, int hight) {
        // A negative x or y leaves that coordinate unchanged. Width and height are always applied,
        // even when negative.
        if (x >= 0) {
            setX(x);
        }
        if (y >= 0) {
            setY(y);
        }
        setHeight(hight);
        setWidth(width);
        // Gives the same centre that calculerCentre already computed in setWidth.
        setCentreX(origine.getX() + width / 2);
        setCentreY(origine.getY() + hight / 2);
    }

    /**
     * Détermine si l'utilisateur à selectionné le ComposantMct.<br>
     * C'est à dire si le click de souris de l'utilisareur
     * ce trouve dans les limites du composant.
     * @param x Abssice du curseur au moment du click sur la zone de dessin
     * @param y Ordonnée du curseur au moment du click sur la zone de dessin
     * @return <b>TRUE</b> si le composant à été selectionné par l'utilisateur
     * @return <b>FALSE</b> dans le cas contraire
     */
    public boolean isSelected(int x, int y) {
        // The bounds are strict, so a click exactly on the edge is a miss. A miss clears the
        // selected flag, but a hit leaves it as it was, so the caller must set it.
        if (x > getX() && y > getY() && x < getX() + getWidth() && y < getY() + getHeight()) {
            return true;
        } else {
            selected = false;
            return false;
        }
    }

    /**
     * @param ombre Detrmine si le composant possedera une ombre
     */
    public void setOmbre(boolean ombre) {
        this.ombre = ombre;
    }

    /**
     * @return <b>true</b> si le composant possède une ombre , dans le cas contraire
     * retourne <b>false</b>
     */
    public boolean isOmbre() {
        return ombre;
    }

    /**
     * Methode redéfinie pour chaque composant afin de diminuer ou d'agrandir sa
     * hauteur et sa longueur en fonction de la taille de la chaine de
     * charactére associée au composant.
     * @param g L'objet graphique utilisé pour mesurer le texte
     * @param str La chaine de charactére à afficher au sein du composant
     */
    public void adapterTaille(Graphics g, String str) {
        // Trimming means leading and trailing newlines never count as lines. For one line, width
        // is text + 20 and height is twice the font height. For several lines, height starts at
        // one font height and adds one per newline plus one for the last line: with h = 16,
        // "ab\ncd" gives 48. Width is the widest line + 20.
        str = str.trim();
        int h = g.getFontMetrics().getHeight(),  wMax = 0,  hMax = h,  index = 0;
        if (str.indexOf("\n") == -1)     {         //$NON-NLS-1$
            setWidth(g.getFontMetrics().stringWidth(str) + 20);
            setHeight(h*2);
            
        } else {
            while (str.indexOf("\n") != -1)          { //$NON-NLS-1$
                hMax += h;
                String strLigne = str.substring(0, str.indexOf("\n")); //$NON-NLS-1$
                index = str.indexOf("\n") + 1;           //$NON-NLS-1$
                str = str.substring(index, str.length());
               
                if (wMax < g.getFontMetrics().stringWidth(strLigne) + 20)
                    wMax = g.getFontMetrics().stringWidth(strLigne) + 20;
                
                if (str.indexOf("\n") == -1 && !(str.trim().length() == 0))   {  //$NON-NLS-1$
                    strLigne = str; 
                    hMax += h;
                    if (wMax < g.getFontMetrics().stringWidth(strLigne) + 20)
                        wMax = g.getFontMetrics().stringWidth(strLigne) + 20;
                    
                }
                if (wMax < g.getFontMetrics().stringWidth(strLigne) + 20)
                    wMax = g.getFontMetrics().stringWidth(strLigne) + 20;
            }
            
            setWidth(wMax);
            setHeight(hMax);
        }
    }

    /**
     * Affichage du composant.<br>
     * Methode redéfinie pour cahque composant
     * @param g Objet graphique sur lequel dessiner
     */
    public abstract void paint(Graphics g);

    /**
     * @return Chaine de charactére représentée par le composant
     */
    public String toString() {
        return getNom();
    }
   
}
