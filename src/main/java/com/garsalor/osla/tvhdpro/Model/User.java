/*
 * Plain data holder for one user record: two MAC strings, a code, start, end and reset dates, a
 * state and an M3U file reference. Every value is kept as a raw String, and nothing is parsed or
 * checked. Objects can be built empty and filled through the setters, or filled at once through
 * the full constructor.
 */
package com.garsalor.osla.tvhdpro.Model;

public class User {


    private String mac;
    private String mac_wifi;
    private String code;
    private String date_debut;
    private String date_fin;
    private String date_reset;
    private String fileM3u;
    private String etat;


    /**
     * Leaves every field null, so callers must set each value they later read.
     */
    public User() {

    }

    /**
     * The argument order differs from the field order: the state comes before the M3U file, so a
     * call such as new User(m, w, c, d1, d2, d3, "on", "list.m3u") stores "on" as etat and
     * "list.m3u" as fileM3u.
     */
    public User( String mac, String mac_wifi, String code, String date_debut, String date_fin, String date_reset, String eEtat,String ffileM3u) {
        this.mac = mac;
        this.mac_wifi = mac_wifi;
        this.code = code;
        this.date_debut = date_debut;
        this.date_fin = date_fin;
        this.date_reset = date_reset;
        this.fileM3u = ffileM3u;
        this.etat = eEtat;
        this.fileM3u = ffileM3u;
    }


    /**
     * Labels the output "UserAndroid" and quotes every value except fileM3u, so a null field
     * prints as the quoted text 'null'.
     */
    @Override
    public String toString() {
        return "UserAndroid{" +
                "mac='" + mac + '\'' +
                ", mac_wifi='" + mac_wifi + '\'' +
                ", code='" + code + '\'' +
                ", date_debut='" + date_debut + '\'' +
                ", date_fin='" + date_fin + '\'' +
                ", date_reset='" + date_reset + '\'' +
                ", etat='" + etat + '\'' +
                ", fileM3u=" + fileM3u +
                '}';
    }




    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDate_debut() {
        return date_debut;
    }

    public void setDate_debut(String date_debut) {
        this.date_debut = date_debut;
    }

    public String getDate_fin() {
        return date_fin;
    }

    public void setDate_fin(String date_fin) {
        this.date_fin = date_fin;
    }

    public String getDate_reset() {
        return date_reset;
    }

    public void setDate_reset(String date_reset) {
        this.date_reset = date_reset;
    }

    public String getEtat() {
        return etat;
    }

    public void setEtat(String etat) {
        this.etat = etat;
    }

    public String getFileM3u() {
        return fileM3u;
    }

    public void setFileM3u(String fileM3u) {
        this.fileM3u = fileM3u;
    }

    public String getMac_wifi() {
        return mac_wifi;
    }

    public void setMac_wifi(String mac_wifi) {
        this.mac_wifi = mac_wifi;
    }
}
