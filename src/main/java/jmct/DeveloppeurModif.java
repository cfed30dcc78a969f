/*
 * Holds one change record for the diagram as plain strings: who made it, the kind of change, the
 * date and a comment. The three-argument constructor sets the comment to the empty string, and
 * toString shows only the date, developer and change type.
 */
package jmct;

import java.io.Serializable;

/**
 * <b>DeveloppeurModif</b> représente un developpeur.
 * Elle permet de définir ses différents attributs mais aussi la derniere
 * modification qu'il a apporté au diagramme .
 */
public class DeveloppeurModif implements Serializable {
    /**
     * Package-private, so classes in jmct can change these fields without the setters.
     */
    String developpeur;
    String typeModif;
    String date;
    String commentaire;

    public DeveloppeurModif(String developpeur, String typeModif, String date) {
        this.developpeur = developpeur;
        this.typeModif = typeModif;
        this.date = date;
        commentaire = ""; //$NON-NLS-1$
    }

    public DeveloppeurModif(String developpeur, String typeModif, String date, String commentaire) {
        this.developpeur = developpeur;
        this.typeModif = typeModif;
        this.date = date;  
        this.commentaire = commentaire;        
    }

    public String getCommentaire() {
        return commentaire;
    }

    public String getDate() {
        return date;
    }

    public String getDeveloppeur() {
        return developpeur;
    }

    public String getTypeModif() {
        return typeModif;
    }

    public void setCommentaire(String commentaire) {
        this.commentaire = commentaire;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeveloppeur(String developpeur) {
        this.developpeur = developpeur;
    }

    public void setTypeModif(String typeModif) {
        this.typeModif = typeModif;
    }

    @Override
    public String toString() {
        // The three fields are joined with six spaces between each: the date, then the developer,
        // then the change type.
        return date + "      " + developpeur + "      " + typeModif;   //$NON-NLS-1$  //$NON-NLS-2$
    }
}
