/*
 * Holds a download URL, an open URL and a subject as public fields, which can also be read and set
 * through getters and setters. The no-argument constructor leaves all three null.
 */
package com.quavilia.anix.ui.ActivityList.NCERTworksheet;

public class pdf_model {

    public String downloadurl,openurl,subject;

    public pdf_model(){

    }

    public pdf_model(String downloadurl, String openurl, String subject) {
        this.downloadurl = downloadurl;
        this.openurl = openurl;
        this.subject = subject;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public String getOpenurl() {
        return openurl;
    }

    public void setOpenurl(String openurl) {
        this.openurl = openurl;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
