/*
 * Runs a Twitter search for a TweetsFragment as a Kotlin coroutine body that has no suspension
 * point. invoke builds a fresh task through create and runs invokeSuspend. invokeSuspend reads the
 * saved OAuth token pair, builds a Twitter client from the shared TwitterClient factory, stores it
 * back on that shared instance and searches for the first query. The result object is either the
 * tweet list or Unit when the search fails.
 */
package app.trending.feed;

import android.content.Context;
import android.content.SharedPreferences;

import app.trending.handlers.TwitterClient;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import twitter4j.Query;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;

public final class TwitterSearchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TweetsFragment fragment;
    /**
     * Only the first element is read, so the array must hold at least one query.
     */
    public final String[] queries;

    public TwitterSearchTask(TweetsFragment tweetsFragment, String[] strArr, Continuation continuation) {
        super(2, continuation);
        this.fragment = tweetsFragment;
        this.queries = strArr;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TwitterSearchTask twitterSearchTask = (TwitterSearchTask)create((CoroutineScope)obj, (Continuation)obj2);
        return twitterSearchTask.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TweetsFragment tweetsFragment = this.fragment;
        Context context = tweetsFragment.getActivity();
        // Without an attached activity both token values are null; with no saved values they are
        // empty strings.
        SharedPreferences sharedPreferences = context != null ? context.getSharedPreferences("TRENDING_PREFS", 0) : null;
        String string = sharedPreferences != null ? sharedPreferences.getString("TWITTER_OAUTH_TOKEN_v4", "") : null;
        final String string2 = sharedPreferences != null ? sharedPreferences.getString("TWITTER_OAUTH_TOKEN_SECRET_v4", "") : null;
        final AccessToken token = new AccessToken(string, string2);

        try {
            TwitterClient companion = TwitterClient.instance;
            TwitterFactory factory = companion.factory;
            final Twitter twitter = factory != null ? factory.getInstance(token) : null;
            // A null factory leaves twitter null, and checkNotNull then throws
            // NullPointerException, which the TwitterException handler does not catch.
            Intrinsics.checkNotNull(twitter);
            // The new client replaces the one held by the shared TwitterClient instance, so other
            // users of that instance see this token's client.
            companion.twitter = twitter;
            Query query = new Query(this.queries[0]);
            // POPULAR is used when category equals "popular"; otherwise RECENT.
            query.setResultType(java.util.Objects.equals(tweetsFragment.category, "popular") ? Query.POPULAR : Query.RECENT);
            // Asks for up to 50 tweets in the result page.
            query.setCount(50);
            return companion.twitter.search(query).getTweets();
        } catch (TwitterException unused) {
        }
        // Callers receive Unit instead of a list when the search throws TwitterException.
        return Unit.INSTANCE;
    }
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Makes a new task with the same fragment and queries around the given completion; the
        // receiver argument is not used.
        return new TwitterSearchTask(this.fragment, this.queries, completion);
    }
}
