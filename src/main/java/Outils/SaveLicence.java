/*
 * Plain holder grouping a Licence, a setting string and a Config; open has an empty body.
 */
package Outils;

public class SaveLicence {

    public Licence licence;
    public String setting;
    public Config configuration;

    public SaveLicence(Licence licence, String setting, Config configuration) {
        this.licence = licence;
        this.setting = setting;
        this.configuration = configuration;
    }

    public SaveLicence() {

    }

    public void open() {

    }

}
