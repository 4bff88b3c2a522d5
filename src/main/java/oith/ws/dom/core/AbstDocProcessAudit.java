/*
 * Abstract base for stored documents that records which User processed a document and when, plus a
 * second user and time pair for tampering. Subclasses get the four audit fields, and both users
 * are saved as references rather than embedded copies.
 */
package oith.ws.dom.core;

import java.util.Date;

import org.springframework.data.mongodb.core.mapping.DBRef;

public abstract class AbstDocProcessAudit extends AbstDoc{
    @DBRef
    private User processByUser;
    private Date processDate;
    
    @DBRef
    private User tamperByUser;
    private Date tamperDate;

    /**
     * Leaves every audit field null.
     */
    public AbstDocProcessAudit() {
    }

    /**
     * Stamps processDate with the current time at construction. The tamper fields stay null until
     * set.
     */
    public AbstDocProcessAudit(User user) {
        this.processByUser = user;
        this.processDate = new Date();
    }

    
    public User getProcessByUser() {
        return processByUser;
    }

    public void setProcessByUser(User processByUser) {
        this.processByUser = processByUser;
    }

    public Date getProcessDate() {
        return processDate;
    }

    public void setProcessDate(Date processDate) {
        this.processDate = processDate;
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
        return "AbstDocProcess{" + "processByUser=" + processByUser + ", processDate=" + processDate + ", tamperByUser=" + tamperByUser + ", tamperDate=" + tamperDate + '}';
    }

}
