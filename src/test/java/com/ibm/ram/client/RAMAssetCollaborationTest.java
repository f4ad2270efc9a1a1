/*
 * Tests asset collaboration through the client API against a repository test server: forums with
 * topics and posts, post attachments, ratings, tags, subscriptions and recorded activities. Most
 * tests change an asset in a session, commit it, and then fetch the asset again to check what the
 * server stored. Two assets are used: LOGGING at 1.0 and PAYMENT at 2.1. The private helpers at
 * the end find a forum or subscription by title or name and build custom activities.
 */
package com.ibm.ram.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.client.status.RAMStatus;
import com.ibm.ram.client.status.RAMStatusMonitor;
import com.ibm.ram.common.data.AssetRating;
import com.ibm.ram.common.data.AssetRatings;
import com.ibm.ram.common.data.AssetTag;
import com.ibm.ram.common.data.CustomAssetActivity;
import com.ibm.ram.common.data.Forum;
import com.ibm.ram.common.data.Post;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.activities.AssetDevActivity;
import com.ibm.ram.internal.activities.RAMActivityTeamInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.junit.Test;

/**
 * The collaboration jobs of the client API on an asset, through RAMAsset and the session, against
 * the stand-in repository server (stubs/) started on a free port: discussions and attachments,
 * ratings, tags, subscriptions and recorded activities.
 */
public class RAMAssetCollaborationTest extends StandInTest {

	@Test
	public void discussionIsCommittedAndShownInTheSameSession() throws Exception {
		RAMSession session = as("alice");
		RAMAsset asset = session.getAsset(LOGGING, "1.0");
		// The forum, a topic in it and a post in that topic are all created before one commit, so
		// that single commit has to send all three.
		RAMForum forum = asset.createForum("Setup help", "Ask about logging");
		RAMTopic topic = forum.createTopic("Setup", "How is the level set?");
		RAMPost post = topic.createPost("Answer", "See the notes");
		commit(session);
		// the committed discussion takes the submission dates of the server
		assertTrue(forum.getSubmissionDate() > 0 && topic.getSubmissionDate() > 0 && post.getSubmissionDate() > 0);
		// Looks the forum up again on the same asset object after the commit, to show it is
		// visible without fetching the asset again.
		assertEquals("Ask about logging", forum(asset, "Setup help").getDescription());

		// Uses a fresh fetch, so the submitter, the first topic title and the first post text all
		// come back from the server.
		RAMForum read = forum(as("alice").getAsset(LOGGING, "1.0"), "Setup help");
		assertEquals("alice", read.getSubmitter().getUid());
		RAMTopic readTopic = (RAMTopic) read.getTopics()[0];
		assertEquals("Setup", readTopic.getTitle());
		assertEquals("See the notes", readTopic.getPosts()[0].getDescription());
	}

	@Test
	public void attachmentOfAPostDownloads() throws Exception {
		// The test never creates a Questions forum, so the server must already hold it, with a
		// first post that carries layouts.txt.
		Post post = forum(as("bob").getAsset(LOGGING, "1.0"), "Questions").getTopics()[0].getPosts()[0];
		RAMAttachment attachment = (RAMAttachment) post.getAttachment();
		assertEquals("layouts.txt", attachment.getName());
		// The body holds two lines, each ending in a newline, and is compared as text.
		assertEquals("plain\njson\n", content(attachment.downloadContents()));
	}

	@Test
	public void topicGoesToTheForumReadFromTheServer() throws Exception {
		RAMSession session = as("bob");
		session.getAsset(PAYMENT, "2.1").createForum("Design", null);
		commit(session);

		session = as("bob");
		// The topic is added to the forum as read back from the server in a second commit, not to
		// the object created locally.
		forum(session.getAsset(PAYMENT, "2.1"), "Design").createTopic("Retries", "When does it retry?");
		commit(session);
		// The forum helper asserts that there is exactly one Design forum, so adding the topic did
		// not create a duplicate forum.
		Forum read = forum(as("bob").getAsset(PAYMENT, "2.1"), "Design");
		assertEquals(1, read.getTopics().length);
		assertEquals("Retries", read.getTopics()[0].getTitle());
	}

	@Test
	public void ratingIsStoredAndTakenBack() throws Exception {
		RAMSession session = as("bob");
		((RAMAssetRatings) session.getAsset(LOGGING, "1.0").getRatings()).rateAsset(4, "Handy", false);
		commit(session);

		AssetRating rating = as("bob").getAsset(LOGGING, "1.0").getRatings().getRating();
		// A count of 1 with an average of 4.0 means this rating is the only one on the asset.
		assertEquals(1, rating.getCount());
		assertEquals(4.0, rating.getRating(), 0);

		session = as("bob");
		((RAMAssetRatings) session.getAsset(LOGGING, "1.0").getRatings()).removeRating();
		commit(session);
		// After removeRating and a commit, the count drops back to 0.
		assertEquals(0, as("bob").getAsset(LOGGING, "1.0").getRatings().getRating().getCount());
	}

	@Test
	public void secondRatingOfTheUserReplacesTheFirst() throws Exception {
		RAMSession session = as("alice");
		((RAMAssetRatings) session.getAsset(PAYMENT, "2.1").getRatings()).rateAsset(5, "Great", false);
		commit(session);
		session = as("alice");
		RAMAssetRatings ratings = (RAMAssetRatings) session.getAsset(PAYMENT, "2.1").getRatings();
		ratings.rateAsset(2, "Slow", false);
		// Rating again in a new session leaves one feedback entry, so the second rating replaces
		// the user's earlier one in memory.
		assertEquals(1, ratings.getFeedback().length);
		commit(session);

		AssetRatings read = as("alice").getAsset(PAYMENT, "2.1").getRatings();
		// The count stays 1 and the average is 2.0; an added rating would instead give a count of
		// 2 and (5+2)/2 = 3.5.
		assertEquals(1, read.getRating().getCount());
		assertEquals(2.0, read.getRating().getRating(), 0);
		assertEquals("Slow", read.getFeedback()[0].getComment());
	}

	/**
	 * A rating of six is above the scale, so rateAsset throws before any commit.
	 */
	@Test(expected = RAMRuntimeException.class)
	public void ratingAboveFiveIsRefused() throws Exception {
		((RAMAssetRatings) as("alice").getAsset(LOGGING, "1.0").getRatings()).rateAsset(6, null, false);
	}

	@Test
	public void tagsAreAddedAndRemoved() throws Exception {
		RAMSession session = as("alice");
		// The string splits on spaces except inside double quotes, which yields the two tags
		// billing and credit card.
		session.getAsset(PAYMENT, "2.1").addTags("billing \"credit card\"");
		commit(session);
		assertEquals(Arrays.asList("billing", "credit card"), names(as("alice").getAsset(PAYMENT, "2.1").getTags(), AssetTag::getTag));

		session = as("alice");
		RAMAsset asset = session.getAsset(PAYMENT, "2.1");
		// Removes the first tag returned, which the earlier check showed is billing.
		asset.removeTag(asset.getTags()[0]);
		commit(session);
		assertEquals(Arrays.asList("credit card"), names(as("alice").getAsset(PAYMENT, "2.1").getTags(), AssetTag::getTag));
	}

	@Test
	public void tagTheAssetHasIsNotAddedAgain() throws Exception {
		RAMSession session = as("alice");
		session.getAsset(LOGGING, "1.0").addTags("io");
		commit(session);

		RAMAsset asset = as("alice").getAsset(LOGGING, "1.0");
		// A tag the asset already has is not added: the call returns an empty array, the tag count
		// stays 1 and the asset is not marked dirty.
		assertEquals(0, asset.addTags("io").length);
		assertEquals(1, asset.getTags().length);
		assertFalse(asset.isDirty());
	}

	@Test
	public void subscriptionIsAddedAndRemoved() throws Exception {
		RAMSession session = as("bob");
		session.getAsset(LOGGING, "1.0").addSubscription(new RAMSubscription("Logging news", session.getUser()));
		commit(session);
		assertEquals("bob", subscription(as("bob").getAsset(LOGGING, "1.0"), "Logging news").getUser().getUid());

		session = as("bob");
		// Marking the subscription DELETE and committing removes it, after which the helper finds
		// nothing and returns null.
		subscription(session.getAsset(LOGGING, "1.0"), "Logging news").setAction(RAMAction.DELETE);
		commit(session);
		assertNull(subscription(as("bob").getAsset(LOGGING, "1.0"), "Logging news"));
	}

	@Test
	public void renamedSubscriptionIsStored() throws Exception {
		RAMSession session = as("alice");
		// The user passed here is null, yet the read-back subscription names the committing user,
		// so the stored subscriber comes from the session.
		session.getAsset(PAYMENT, "2.1").addSubscription(new RAMSubscription("Payment news", null));
		commit(session);
		session = as("alice");
		RAMSubscription subscription = subscription(session.getAsset(PAYMENT, "2.1"), "Payment news");
		// isDity is false for a freshly read subscription and becomes true after setName; the
		// rename and the weekly frequency are both found after the commit.
		assertFalse(subscription.isDity());
		subscription.setName("Payment changes");
		assertTrue(subscription.isDity());
		subscription.setFrequency(RAMSubscription.Frequency.WEEKLY);
		commit(session);

		RAMSubscription read = subscription(as("alice").getAsset(PAYMENT, "2.1"), "Payment changes");
		assertEquals(RAMSubscription.Frequency.WEEKLY, read.getFrequency());
		assertEquals("alice", read.getUser().getUid());
	}

	@Test
	public void subscriptionOfAnotherUserStays() throws Exception {
		RAMSession session = as("alice");
		session.getAsset(LOGGING, "1.0").addSubscription(new RAMSubscription("Alice's", session.getUser()));
		commit(session);
		session = as("bob");
		subscription(session.getAsset(LOGGING, "1.0"), "Alice's").setAction(RAMAction.DELETE);
		// Calls commit directly so the status can be checked: deleting another user's subscription
		// yields WARNING severity, not an exception, and the subscription stays.
		RAMStatus status = session.commit(new RAMStatusMonitor());
		assertEquals(IStatus.WARNING, status.getSeverity());

		assertNotNull(subscription(as("alice").getAsset(LOGGING, "1.0"), "Alice's"));
	}

	@Test
	public void activitiesAreRecordedAndReadByTimeAndType() throws Exception {
		RAMSession session = as("alice");
		RAMAsset asset = session.getAsset(PAYMENT, "2.1");
		// There are three activities: type 1001 at 1000 and at 3000, and type 1002 at 2000.
		// Filtering on type 1001 within 500 to 2500 leaves only the one at 1000.
		asset.recordActivity(activity(1001, "Reviewed", 1000L));
		asset.recordActivity(activity(1001, "Reviewed again", 3000L));
		asset.recordActivity(activity(1002, "Built", 2000L));
		commit(session);

		RAMAssetActivity[] read = as("alice").getAsset(PAYMENT, "2.1").getActivites(new int[] { 1001 }, 500L, 2500L);
		assertEquals(1, read.length);
		assertEquals("Reviewed", read[0].getRawData().getStringData());
		assertEquals(1000L, read[0].getTimestamp());
	}

	@Test
	public void developmentActivitySendsItsArtifact() throws Exception {
		RAMSession session = as("bob");
		session.getAsset(LOGGING, "1.0").recordActivity(new AssetDevActivity("src/Log.java", "logging", (RAMActivityTeamInfo) null));
		commit(session);

		// Reads development activities over all times; the first one carries the artifact path as
		// its string data, along with the committing user.
		RAMAssetActivity[] read = as("bob").getAsset(LOGGING, "1.0").getActivites(new int[] { AssetDevActivity.TYPEID }, 0, Long.MAX_VALUE);
		assertEquals("src/Log.java", read[0].getRawData().getStringData());
		assertEquals("bob", read[0].getUser().getUid());
	}

	@Test(expected = RAMRuntimeException.class)
	public void developmentActivityNeedsServer711() throws Exception {
		// With a server built from this version string, recordActivity throws at once, with no
		// commit needed.
		olderServer("11.0.0.0").getAsset(LOGGING, "1.0").recordActivity(new AssetDevActivity("src/Log.java", "logging", (RAMActivityTeamInfo) null));
	}

	/**
	 * @return the one forum of the asset with this title
	 */
	private static RAMForum forum(RAMAsset asset, String title) {
		// Collects every match instead of stopping at the first, so the assertion fails when the
		// title is missing or duplicated.
		List<RAMForum> ret = new ArrayList<RAMForum>();
		for (Forum forum : asset.getForums()) {
			if (forum.getTitle().equals(title)) {
				ret.add((RAMForum) forum);
			}
		}
		assertEquals(1, ret.size());
		return ret.get(0);
	}

	/**
	 * @return the subscription to the asset with this name, null if none
	 */
	private static RAMSubscription subscription(RAMAsset asset, String name) {
		// Returns the first match in the order of getSubscriptions; getName().equals needs each
		// subscription checked to have a name.
		for (RAMSubscription subscription : asset.getSubscriptions()) {
			if (subscription.getName().equals(name)) {
				return subscription;
			}
		}
		return null;
	}

	private static CustomAssetActivity activity(int type, String label, long time) {
		// Sets only the type id, label and timestamp; the label is what the read-back activity
		// gives as its raw string data.
		CustomAssetActivity ret = new CustomAssetActivity();
		ret.setTypeId(type);
		ret.setLabel(label);
		ret.setTimestamp(time);
		return ret;
	}
}
