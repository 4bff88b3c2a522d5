/*
 * Abstract base for documents that record who processed them and when, plus a second user and time
 * pair named tamper. The User-taking constructor fills only the processed pair, and the tamper
 * pair stays null until its setters are called.
 */
package oith.ws.dom.core;

import java.util.Date;

import org.springframework.data.mongodb.core.mapping.DBRef;

public abstract class AbstDocProcessed extends AbstDoc {

    @DBRef
    private User processedByUser;

    private Date processedDate;

    @DBRef
    private User tamperByUser;

    private Date tamperDate;

    public AbstDocProcessed() {
        super();
    }

    /**
     * processedDate takes the moment of construction, not the later time of saving.
     */
    public AbstDocProcessed(User user) {
        super();
        this.processedByUser = user;
        this.processedDate = new Date();
    }

    public User getProcessedByUser() {
        return processedByUser;
    }

    public void setProcessedByUser(User processedByUser) {
        this.processedByUser = processedByUser;
    }

    public Date getProcessedDate() {
        return processedDate;
    }

    public void setProcessedDate(Date processedDate) {
        this.processedDate = processedDate;
    }

    public User getTamperByUser() {
        return tamperByUser;
    }

    public void setTamperByUser(User tamperByUser) {
        this.tamperByUser = tamperByUser;
    }

    public Date getTamperDate() {
        return tamperDate;
    }

    public void setTamperDate(Date tamperDate) {
        this.tamperDate = tamperDate;
    }

    @Override
    public String toString() {
        return "AbstDocProcessed{" + "processedByUser=" + processedByUser + ", processedDate=" + processedDate + ", tamperByUser=" + tamperByUser + ", tamperDate=" + tamperDate + '}';
    }

}
