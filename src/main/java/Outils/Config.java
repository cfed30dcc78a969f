/*
 * Snapshot of the drawing style held in Parametre's static fields: fill, border and text colours
 * for each shape kind, plus shadow and gradient flags. Because the class is Serializable, an
 * instance can be stored and read back. saveParametre copies the current statics into the instance
 * and initierParametre writes them back, so the two methods must list the same fields.
 */
package Outils;

import java.awt.Color;
import java.io.Serializable;

public class Config implements Serializable {

    /**
     * Set to a fixed literal on each saveParametre call and never copied back by initierParametre.
     */
    private String NumSerie;

    private Color clFondActeur;
    private Color clCadreActeur;
    private Color clStringActeur;
    
    private Color clFondRegle;
    private Color clCadreRegle;
    private Color clStringRegle;
    
    private Color clFondOp;
    private Color clCadreOp;
    private Color clStringOp;
    
    private Color clFondTache;
    private Color clCadreTache;
    private Color clStringTache;
    
    private Color clFondSync;
    private Color clCadreSync;
    private Color clStringSync;

    
    private Color clFondEven;
    private Color clCadreEven;
    private Color clStringEven;
    
    
    private Color clFondCom;
    private Color clCadreCom;
    private Color clStringCom;

    
   
    /**
     * Only the Op, Even, Acteur and Com kinds carry shadow and gradient flags; Regle, Tache and
     * Sync have colours only.
     */
    private boolean ombreOp;
    private boolean ombreEven;
    private boolean ombreActeur;
    private boolean ombreCom;
    
    private boolean degradeeOp;
    private boolean degradeeEven;
    private boolean degradeeActeur;
    private boolean degradeeCom;

    
    /**
     * A new Config already holds the style that is current when it is built.
     */
    public Config() {
        saveParametre();
    }

    /**
     * Copies references, but Color objects are immutable, so later assignments to the Parametre
     * statics leave this snapshot unchanged.
     */
    public void saveParametre() {
       
        NumSerie="0.2.0";
       
        clFondActeur = Parametre.clFondActeur;
        clCadreActeur = Parametre.clCadreActeur;
        clStringActeur = Parametre.clStringActeur;
        
        clFondRegle = Parametre.clFondRegle;
        clCadreRegle = Parametre.clCadreRegle;
        clStringRegle = Parametre.clStringRegle;
        
        clFondOp = Parametre.clFondOp;
        clCadreOp = Parametre.clCadreOp;
        clStringOp = Parametre.clStringOp;
        
        clFondTache = Parametre.clFondTache;
        clCadreTache = Parametre.clCadreTache;
        clStringTache = Parametre.clStringTache;
        
        clFondSync = Parametre.clFondSync;
        clCadreSync = Parametre.clCadreSync;
        clStringSync = Parametre.clStringSync;
          
        clFondEven = Parametre.clFondEven;
        clCadreEven = Parametre.clCadreEven;
        clStringEven = Parametre.clStringEven;
        
        clFondCom = Parametre.clFondCom;
        clCadreCom = Parametre.clCadreCom;
        clStringCom = Parametre.clStringCom;
        
        ombreOp = Parametre.ombreOp;
	ombreEven = Parametre.ombreEven;
	ombreActeur = Parametre.ombreActeur;
        ombreCom = Parametre.ombreCom;
	
        degradeeOp = Parametre.degradeeOp;
	degradeeEven = Parametre.degradeeEven;
	degradeeActeur = Parametre.degradeeActeur;
        degradeeCom = Parametre.degradeeCom;
       
    }

    /**
     * Overwrites every style static with this instance's values, for example after a stored Config
     * is read back. A field added to one copy method but not the other is lost on the round trip.
     */
    public void initierParametre() { 
        
        Parametre.clFondActeur = clFondActeur;
        Parametre.clCadreActeur = clCadreActeur;
        Parametre.clStringActeur = clStringActeur;
        
        Parametre.clFondRegle = clFondRegle;
        Parametre.clCadreRegle = clCadreRegle;
        Parametre.clStringRegle = clStringRegle;
        
        Parametre.clFondOp = clFondOp;
        Parametre.clCadreOp = clCadreOp;
        Parametre.clStringOp = clStringOp;
        
        Parametre.clFondTache = clFondTache;
        Parametre.clCadreTache = clCadreTache;
        Parametre.clStringTache = clStringTache;
        
        Parametre.clFondSync = clFondSync;
        Parametre.clCadreSync = clCadreSync;
        Parametre.clStringSync = clStringSync;
        
        Parametre.clFondEven = clFondEven;
        Parametre.clCadreEven = clCadreEven;
        Parametre.clStringEven = clStringEven;
        
        Parametre.clFondCom = clFondCom;
        Parametre.clCadreCom = clCadreCom;
        Parametre.clStringCom = clStringCom;
        
        Parametre.ombreOp = ombreOp;
	Parametre.ombreEven = ombreEven;
	Parametre.ombreActeur = ombreActeur;
        Parametre.ombreCom = ombreCom;
	
        Parametre.degradeeOp = degradeeOp;
	Parametre.degradeeEven = degradeeEven;
	Parametre.degradeeActeur = degradeeActeur;
        Parametre.degradeeCom = degradeeCom;
           
    }

    /**
     * A string that is not a decimal int throws NumberFormatException; this Color constructor
     * ignores any alpha bits in the value.
     */
    private Color couleurs(String cl) {
        return new Color(Integer.parseInt(cl));
    }

    /**
     * getRGB packs alpha into the top byte, so opaque colours give negative text: Color.BLACK
     * becomes "-16777216", which couleurs parses back into black.
     */
    private String getCouleurSt(Color cl) {
        return (cl.getRGB() + "");
    }  
  
}
