/*
 * Carries the paging request in and the totals out on the same object, so callers read the counts
 * from the DTO they passed.
 */
package oith.ws.dto;

/**
 * The page asked for and the search term; the services fill in totalPages and totalRecs.
 */
public class _SearchDTO {

    /**
     * Zero-based: page 1 with size 2 holds only the third record.
     */
    private int page;

    /**
     * Records per page; the user tests show that 0 is refused.
     */
    private int pageSize;

    /**
     * Null for plain paging; searches match it without regard to case.
     */
    private String searchTerm;

    /**
     * Rounded up: 3 records at size 2 give 2 pages.
     */
    private int totalPages;

    private long totalRecs;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public long getTotalRecs() {
        return totalRecs;
    }

    public void setTotalRecs(long totalRecs) {
        this.totalRecs = totalRecs;
    }

}
