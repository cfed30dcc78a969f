/*
 * Holds a diagram's name, author and creation date, plus a list of modifications that only grows.
 * The creation date and each modification are stamped with Parametre.getDateDuJour at the moment
 * they are created.
 */
package jmct;

import Outils.Parametre;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <b>ProprietesMCT</b> garde le nom du diagramme, son auteur, sa date de création et
 * l'historique de ses modifications. C'est le premier objet d'un fichier MCT.
 */
public class ProprietesMCT implements Serializable {

    private String nomMCT;
    private String developpeur;
    private String dateCreation;
    private ArrayList<DeveloppeurModif> listeModif = new ArrayList<DeveloppeurModif>();

    public ProprietesMCT(String nomMCT, String developpeur) {
        this.nomMCT = nomMCT;
        this.developpeur = developpeur;
        // Fixed at construction; there is no setter for the creation date.
        dateCreation = Parametre.getDateDuJour();
    }

    public void addNwModification(String developpeur, String typeModif) {
        listeModif.add(new DeveloppeurModif(developpeur, typeModif, Parametre.getDateDuJour()));
    }

    public void addNwModification(String developpeur) {
        // Records a modification with the default type "Modification".
        addNwModification(developpeur, "Modification");
    }

    public String getNomMCT() {
        return nomMCT;
    }

    public String getDeveloppeur() {
        return developpeur;
    }

    public String getDateCreation() {
        return dateCreation;
    }

    public ArrayList<DeveloppeurModif> getListeModif() {
        // Returns the live list, so changes made by callers alter the stored history.
        return listeModif;
    }

    public void setNomMCT(String nomMCT) {
        this.nomMCT = nomMCT;
    }

    public void setDeveloppeur(String developpeur) {
        this.developpeur = developpeur;
    }
}
