/*
 * Wraps the news endpoint's JSON, whose news array fills the list.
 */
package app.models.news;

import java.util.List;

public class NewsResponse {
    private List<NewsItem> news;

    public List<NewsItem> getNews() {
        return news;
    }
}
