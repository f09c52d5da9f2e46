/*
 * One news entry filled by Gson: the image link plus short and long texts, with getters only.
 */
package app.models.news;

public class NewsItem {
    private String image, shortDescription, longDescription;

    public String getImage() {
        return image;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }
}
