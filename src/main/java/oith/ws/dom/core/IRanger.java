/*
 * Contract for a from and to date pair, with no ordering enforced.
 */
package oith.ws.dom.core;

import java.util.Date;

public interface IRanger {

    public Date getFromDate();

    public void setFromDate(Date fromDate);

    public Date getToDate();

    public void setToDate(Date toDate);

}
