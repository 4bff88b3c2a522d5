/*
 * Abstract base for documents that record who created and who last changed them, and when, on top
 * of what AbstDoc holds. The User-taking constructor stamps creation, and the update fields are
 * left for callers to fill through the setters.
 */
package oith.ws.dom.core;

import java.util.Date;

import org.springframework.data.mongodb.core.mapping.DBRef;

public abstract class AbstDocAudit extends AbstDoc{
    
    @DBRef
    private User insertByUser;
    
    private Date insertDate;
    
    @DBRef
    private User updateByUser;
    
    private Date updateDate;

    public AbstDocAudit() {
        super();
    }

    /**
     * Records the creator and the current time, while both update fields stay null.
     */
    public AbstDocAudit(User user) {
        super();
        this.insertByUser = user;
        this.insertDate = new Date();
    }

    public User getInsertByUser() {
        return insertByUser;
    }

    public void setInsertByUser(User insertByUser) {
        this.insertByUser = insertByUser;
    }

    public User getUpdateByUser() {
        return updateByUser;
    }

    public void setUpdateByUser(User updateByUser) {
        this.updateByUser = updateByUser;
    }

    public Date getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(Date insertDate) {
        this.insertDate = insertDate;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        return "AbstractAuditDocument{" + "insertByUser=" + insertByUser + ", updateByUser=" + updateByUser + ", insertDate=" + insertDate + ", updateDate=" + updateDate + '}';
    }
    
}
