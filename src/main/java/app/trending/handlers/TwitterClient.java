/*
 * A process-wide holder. Its single instance is created at class initialisation together with one
 * factory built from a fixed consumer key and secret. twitter is null until a search assigns it,
 * and both fields can be replaced by any caller.
 */
package app.trending.handlers;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.conf.ConfigurationBuilder;

/**
 * The Twitter factory shared by every search, and the last Twitter instance a search made.
 */
public final class TwitterClient {
    public static final TwitterClient instance = new TwitterClient();

    public TwitterFactory factory = new TwitterFactory(new ConfigurationBuilder()
            .setOAuthConsumerKey("YOUR_TWITTER_CONSUMER_KEY")
            .setOAuthConsumerSecret("YOUR_TWITTER_CONSUMER_SECRET")
            .build());
    public Twitter twitter;
}
