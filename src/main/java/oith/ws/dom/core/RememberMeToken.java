/*
 * Mirrors the four values of Spring Security's PersistentRememberMeToken (username, series, token
 * value, last-used date) as a MongoDB document, with a constructor that copies them from the
 * framework's type.
 */
package oith.ws.dom.core;

import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.security.web.authentication.rememberme.PersistentRememberMeToken;

/**
 * Stored in the "RememberMeToken" collection: a persistent remember-me login of Spring Security.
 */
@Document(collection = "RememberMeToken")
public class RememberMeToken extends AbstDoc {

    private String username;

    private String series;

    private String tokenValue;

    private Date date;

    /**
     * Used when documents are read back and by callers that set the fields one by one.
     */
    public RememberMeToken() {
    }

    /**
     * Copies the four values and leaves the id null, so saving the result inserts a new document.
     */
    public RememberMeToken(PersistentRememberMeToken token) {
        this.username = token.getUsername();
        this.series = token.getSeries();
        this.tokenValue = token.getTokenValue();
        this.date = token.getDate();
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public void setTokenValue(String tokenValue) {
        this.tokenValue = tokenValue;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // The reflection output includes the inherited id along with the four fields.
        return ToStringBuilder.reflectionToString(this);
    }

}
