/*
 * Serializable so a whole post can travel as one Intent or Bundle extra. Every field is a public
 * String, numbers such as score included, and any of them may be null.
 */
package model;

import java.io.Serializable;

/**
 * A Reddit post as the list shows it and hands it to the post's page.
 */
public class RedditDetailsModel implements Serializable {
    public String id;
    public String title;
    public String url;
    public String score;
    public String subreddit;
    public String selfText;
    public String author;
    public String created;
    public String gifUrl;
    public String imageUrl;
    public String videoId;
}
