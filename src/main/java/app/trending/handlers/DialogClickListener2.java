/*
 * Dialog click handler whose three untyped fields change meaning with kind. Kind 0 stores a tapped
 * list entry in preferences under a key chosen by the media pager's current page, then refreshes
 * that pager. Any other kind sends the text of two feedback fields as a new record to the app's
 * realtime database. To do so it resolves the database URL, gets the database instance, builds a
 * child reference under a random id, validates and converts the model, and queues the write on the
 * repository's run loop.
 */
package app.trending.handlers;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelnerel.trending.TrendingMediaFragment;
import com.pelnerel.trending.TrendingSettingsFragment;
import com.pelnerel.trending.model.UserFeedbackModel;

import java.util.ArrayList;
import java.util.UUID;

import ads.AdsInitializer;
import appcore.AppInstance;
import kotlin.jvm.internal.Intrinsics;
import common.SharedHelpers;
import database.DatabaseComponent;
import database.DatabaseFailure;
import database.DatabaseInstance;
import database.DbReference;
import dbutil.ListenerPair;
import dbutil.ParsedUrl;
import dbutil.TaskCompletionListener;
import dbutil.UrlParser;
import dbutil.Validation;
import mapping.PlainConverter;
import nodes.ChildKey;
import nodes.Node;
import nodes.PriorityUtilities;
import ops.WriteOperation;
import repo.NodePath;
import repo.Repo;
import repo.RepoContext;
import tasks.TaskSource;
import text.BuilderUtils;
import validation.WriteValidator;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * 0 selects the preference handler and any other value selects the feedback sender. The
     * constructor arguments must match that handler's casts, or onClick throws ClassCastException.
     */
    public final int kind;
    public final Object input;
    public final Object owner;
    public final Object extra;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0: {
                SharedPreferences sharedPreferences = (SharedPreferences) input;
                TrendingMediaFragment trendingMediaFragment = (TrendingMediaFragment) owner;
                // For kind 0, input is the SharedPreferences, which may be null; owner is the
                // TrendingMediaFragment; and extra is the list of dialog entries.
                ArrayList arrayList = (ArrayList) extra;
                Intrinsics.checkNotNullParameter(trendingMediaFragment, "this$0");
                Intrinsics.checkNotNullParameter(arrayList, "$countries");
                SharedPreferences.Editor editor = null;
                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                }
                ViewPager viewPager = trendingMediaFragment.viewPager;
                Integer num = null;
                if (viewPager != null) {
                    num = Integer.valueOf(viewPager.getCurrentItem());
                }
                String selected;
                String key;
                // Page 0 saves the entry as the YouTube country and page 1 as the Reddit category.
                // On any other page, or with a null pager or preferences, nothing is stored. For
                // example, tapping row 2 on page 1 stores element 2 of the list under
                // SELECTED_REDDIT_CATEGORY.
                if (num == null || num.intValue() != 0) {
                    if (num != null && num.intValue() == 1 && editor != null) {
                        // which must be a valid index into the list, or get throws
                        // IndexOutOfBoundsException.
                        selected = (String) arrayList.get(which);
                        key = "SELECTED_REDDIT_CATEGORY";
                        editor.putString(key, selected);
                    }
                } else if (editor != null) {
                    selected = (String) arrayList.get(which);
                    key = "SELECTED_YOUTUBE_COUNTRY";
                    editor.putString(key, selected);
                }
                if (editor != null) {
                    // commit() writes synchronously, so the value is saved before the pager is
                    // refreshed below.
                    editor.commit();
                }
                ViewPager viewPager2 = trendingMediaFragment.viewPager;
                if (viewPager2 != null) {
                    PagerAdapter adapter = viewPager2.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            default: {
                EditText feedbackEditText = (EditText) input;
                EditText feedbackNameEditText = (EditText) owner;
                // For the feedback kind, input holds the feedback text field, owner holds the name
                // field, and extra holds the TrendingSettingsFragment used for the toast.
                Fragment trendingSettingsFragment = (TrendingSettingsFragment) extra;
                Intrinsics.checkNotNullParameter(feedbackEditText, "$feedBackEditText");
                Intrinsics.checkNotNullParameter(feedbackNameEditText, "$feedBackNameEditText");
                Intrinsics.checkNotNullParameter(trendingSettingsFragment, "this$0");
                dialogInterface.dismiss();
                AppInstance app = AppInstance.getInstance();
                app.checkNotDeleted();
                String databaseUrl = app.options.databaseUrl;
                // Without a configured URL, one is derived from the project id plus the default
                // realtime database host suffix; with neither set, DatabaseFailure is thrown.
                if (databaseUrl == null) {
                    app.checkNotDeleted();
                    if (app.options.projectId == null) {
                        throw new DatabaseFailure("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
                    }
                    StringBuilder urlBuilder = new StringBuilder("https://");
                    app.checkNotDeleted();
                    databaseUrl = BuilderUtils.appendAll(urlBuilder, app.options.projectId, "-default-rtdb.firebaseio.com");
                }
                DatabaseInstance database;
                // The lookup runs under a lock on DatabaseInstance.class, so concurrent callers
                // taking the same lock get the instance one at a time.
                synchronized (DatabaseInstance.class) {
                    if (TextUtils.isEmpty(databaseUrl)) {
                        throw new DatabaseFailure("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
                    }
                    app.checkNotDeleted();
                    DatabaseComponent component = (DatabaseComponent) app.components.get(DatabaseComponent.class);
                    AdsInitializer.checkNotNull(component, "Firebase Database component is not present.");
                    ParsedUrl parsedUrl = UrlParser.parse(databaseUrl);
                    // The URL must name the database root; any path part, such as "/feedback",
                    // makes it invalid and throws DatabaseFailure.
                    if (!parsedUrl.path.isEmpty()) {
                        throw new DatabaseFailure("Specified Database URL '" + databaseUrl
                                + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                                + parsedUrl.path.toString());
                    }
                    database = component.get(parsedUrl.repoInfo);
                }
                DbReference firebaseReference = database.getReference();
                UserFeedbackModel userFeedbackModel = new UserFeedbackModel();
                // A fresh random UUID as the key means every submission writes its own child node
                // instead of replacing an earlier one.
                userFeedbackModel.setFeedbackId(UUID.randomUUID().toString());
                userFeedbackModel.setFeedback(feedbackEditText.getText().toString());
                userFeedbackModel.setFeedbackName(feedbackNameEditText.getText().toString());
                String feedbackId = userFeedbackModel.getFeedbackId();
                if (feedbackId == null) {
                    // A null id becomes the empty string, so the path checks below always receive
                    // a non-null value.
                    feedbackId = "";
                }
                NodePath reference = firebaseReference.path;
                // The id is checked with the root path rules when the reference is the root and
                // with the general path rules otherwise.
                if (reference.isEmpty()) {
                    Validation.validateRootPathString(feedbackId);
                } else {
                    Validation.validatePathString(feedbackId);
                }
                NodePath loc = reference.child(new NodePath(feedbackId));
                Repo repo;
                DbReference childReference = new DbReference(repo = firebaseReference.repo, loc);
                Node rawPri = PriorityUtilities.parsePriority(loc, null);
                ChildKey lastKey = loc.getBack();
                // A final key that starts with "." is refused as a write location.
                if (lastKey != null && lastKey.key.startsWith(".")) {
                    throw new DatabaseFailure("Invalid write location: " + loc.toString());
                }
                // The model is checked, turned into plain values, validated again as a writable
                // object, and then converted to a node carrying the priority parsed from null.
                new WriteValidator(loc).check(userFeedbackModel);
                Object plainValue = PlainConverter.convert(userFeedbackModel);
                Validation.validateWritableObject(plainValue);
                Node rawPri2 = SharedHelpers.toNode(plainValue, rawPri);
                TaskSource taskSource = new TaskSource();
                TaskCompletionListener newListener = new TaskCompletionListener(taskSource);
                ListenerPair newInternalListener = new ListenerPair(taskSource.task, newListener);
                // The write runs later on the repository's run loop executor, and taskSource's
                // task completes through newListener once it finishes; nothing here waits for it.
                WriteOperation pushNodeRunnable = new WriteOperation(1, rawPri2, childReference, newInternalListener);
                RepoContext repoContext = repo.context;
                repoContext.runLoop.executor.execute(pushNodeRunnable);
                // The toast appears as soon as the write is queued, whatever the write's eventual
                // result.
                Toast.makeText(trendingSettingsFragment.requireActivity(), "Feedback sent successfully ! Thanks.", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    public DialogClickListener2(Object first, Object second, Object third, int i) {
        this.kind = i;
        this.input = first;
        this.owner = second;
        this.extra = third;
    }
}
