/*
 * A stand-in for the repository server, which can't be had here: the governance side of the
 * stand-in. It renders the repository's workflow, its lifecycle and each asset's state history
 * as the REST resources (internal.jaxb) the client reads.
 */
package stub.repository;

import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.internal.jaxb.Action;
import com.ibm.ram.internal.jaxb.Comment;
import com.ibm.ram.internal.jaxb.Lifecycle;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.State;
import com.ibm.ram.internal.jaxb.StateConfiguration;
import com.ibm.ram.internal.jaxb.StateHistory;
import com.ibm.ram.internal.jaxb.Vote;
import com.ibm.ram.internal.jaxb.VoteChoice;
import com.ibm.ram.internal.jaxb.Workflow;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;
import com.ibm.ram.internal.jaxb.util.JAXButil;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every asset is in the repository's one lifecycle, over its one workflow. The stays of an asset
 * in the states are its state histories, identified by their position (1, 2, ...); the last is
 * the current one.
 */
public class Lifecycles {

	private final Repository fRepository;

	public Lifecycles(Repository repository) {
		fRepository = repository;
	}

	/**
	 * @return the workflow with its states (each with the links of its actions) and actions
	 */
	public Workflow workflow() {
		Workflow ret = workflowRef();
		ret.setInitialState(JAXBLinksUtil.getLink(state(fRepository.state(fRepository.workflow.initialState))));
		for (Repository.State state : fRepository.workflow.states) {
			State jaxbState = state(state);
			for (String actionId : state.actions) {
				jaxbState.getActions().add(JAXBLinksUtil.getLink(action(fRepository.action(actionId))));
			}
			ret.getStates().add(jaxbState);
		}
		for (Repository.Action action : fRepository.workflow.actions) {
			ret.getActions().add(action(action));
		}
		return ret;
	}

	/**
	 * @param workflowId
	 * @return true if it names the repository's workflow
	 */
	public boolean isWorkflow(String workflowId) {
		return fRepository.workflow.id.equals(workflowId);
	}

	/**
	 * @return the lifecycle of the asset: the workflow link and one state configuration per state
	 */
	public Lifecycle lifecycle(Repository.Asset asset) {
		Lifecycle ret = new Lifecycle();
		ret.setIdentifier(fRepository.lifecycle.id);
		ret.setName(fRepository.lifecycle.name);
		ret.setDescription(fRepository.lifecycle.description);
		ret.setHref(JAXBLinksUtil.getLifecyleLink(id(asset)).getHref());
		ret.setWorkflow(JAXBLinksUtil.getLink(workflowRef()));
		for (Repository.State state : fRepository.workflow.states) {
			ret.getStateConfigurations().add(stateConfiguration(state));
		}
		return ret;
	}

	/**
	 * @return the state histories of the asset, oldest first
	 */
	public List<StateHistory> stateHistories(Repository.Asset asset) {
		List<StateHistory> ret = new ArrayList<>();
		for (int i = 0; i < asset.history.size(); i++) {
			Repository.HistoryEntry entry = asset.history.get(i);
			StateHistory history = new StateHistory();
			history.setIdentifier(Integer.toString(i + 1));
			history.setAsset(JAXBLinksUtil.getAssetLink(id(asset)));
			history.setStateConfiguration(stateConfiguration(fRepository.state(entry.state)));
			history.setStartDate(JAXButil.getXMLCalendar(new Date(Repository.time(entry.start))));
			if (entry.end != null) {
				history.setEndDate(JAXButil.getXMLCalendar(new Date(Repository.time(entry.end))));
			}
			history.setActive(i == asset.history.size() - 1);
			Link<StateHistory> historyRef = JAXBLinksUtil.getLink(history);
			synchronized (fRepository) {
				for (Repository.Vote vote : entry.votes) {
					history.getVotes().add(vote(historyRef, vote));
				}
				for (Repository.Comment comment : entry.comments) {
					history.getComments().add(JAXBLinksUtil.getLink(historyRef, comment(historyRef, comment)));
				}
			}
			ret.add(history);
		}
		return ret;
	}

	/**
	 * @param historyId a state history id, or "current"
	 * @return the state history, or null
	 */
	public StateHistory stateHistory(Repository.Asset asset, String historyId) {
		List<StateHistory> histories = stateHistories(asset);
		if ("current".equals(historyId)) {
			return histories.get(histories.size() - 1);
		}
		for (StateHistory history : histories) {
			if (history.getIdentifier().equals(historyId)) {
				return history;
			}
		}
		return null;
	}

	/**
	 * @return the actions the asset's current state offers
	 */
	public List<Action> availableActions(Repository.Asset asset) {
		List<Action> ret = new ArrayList<>();
		for (String actionId : fRepository.state(Repository.current(asset).state).actions) {
			ret.add(action(fRepository.action(actionId)));
		}
		return ret;
	}

	/**
	 * Moves the asset along an action of its current state: the current stay ends now, and one in
	 * the action's target state begins.
	 * @return false if the current state offers no such action
	 */
	public boolean perform(Repository.Asset asset, String actionId) {
		synchronized (fRepository) {
			Repository.HistoryEntry current = Repository.current(asset);
			if (!fRepository.state(current.state).actions.contains(actionId)) {
				return false;
			}
			Repository.HistoryEntry next = new Repository.HistoryEntry();
			next.state = fRepository.action(actionId).target;
			next.start = current.end = Instant.now().toString();
			asset.history.add(next);
			return true;
		}
	}

	/**
	 * Stores the votes of the state history the client puts, each as the user's vote in place of
	 * the user's earlier one on that state history; a vote's comment link names one of its
	 * comments.
	 * @param historyId a state history id, or "current"
	 * @return the state history, or null if the asset has none with this id
	 */
	public StateHistory vote(Repository.Asset asset, String historyId, StateHistory body, Repository.User user) {
		synchronized (fRepository) {
			Repository.HistoryEntry entry = entry(asset, historyId);
			if (entry == null) {
				return null;
			}
			for (Vote vote : body.getVotes()) {
				Repository.Vote stored = new Repository.Vote();
				stored.uid = user.uid;
				stored.choice = vote.getChoice() == null ? null : vote.getChoice().getValue();
				stored.comment = vote.getComment() == null ? null : JAXBLinksUtil.getCommentIdentifier(vote.getComment().getHref());
				stored.time = vote.getVoteDate() == null ? System.currentTimeMillis() : vote.getVoteDate().toGregorianCalendar().getTimeInMillis();
				entry.votes.removeIf(v -> v.uid.equals(user.uid));
				entry.votes.add(stored);
			}
			return stateHistories(asset).get(asset.history.indexOf(entry));
		}
	}

	/**
	 * Stores a comment of the user on a state history.
	 * @return the comment stored, or null if the asset has no such state history
	 */
	public Comment comment(Repository.Asset asset, String historyId, Comment body, Repository.User user) {
		Repository.Comment comment = new Repository.Comment();
		comment.id = Long.toString(fRepository.nextId());
		comment.uid = user.uid;
		comment.body = body.getBody();
		comment.html = body.isHTML();
		comment.time = System.currentTimeMillis();
		synchronized (fRepository) {
			Repository.HistoryEntry entry = entry(asset, historyId);
			if (entry == null) {
				return null;
			}
			entry.comments.add(comment);
			return comment(historyRef(asset, entry), comment);
		}
	}

	/**
	 * @return the comments of a state history, oldest first, or null if the asset has no such
	 *         state history
	 */
	public List<Comment> comments(Repository.Asset asset, String historyId) {
		synchronized (fRepository) {
			Repository.HistoryEntry entry = entry(asset, historyId);
			if (entry == null) {
				return null;
			}
			List<Comment> ret = new ArrayList<>();
			for (Repository.Comment comment : entry.comments) {
				ret.add(comment(historyRef(asset, entry), comment));
			}
			return ret;
		}
	}

	/**
	 * @return a comment of a state history, or null
	 */
	public Comment comment(Repository.Asset asset, String historyId, String commentId) {
		List<Comment> comments = comments(asset, historyId);
		for (Comment comment : comments == null ? new ArrayList<Comment>() : comments) {
			if (comment.getIdentifier().equals(commentId)) {
				return comment;
			}
		}
		return null;
	}

	/**
	 * @param historyId a state history id, or "current"
	 * @return the stay it names, or null
	 */
	private static Repository.HistoryEntry entry(Repository.Asset asset, String historyId) {
		if ("current".equals(historyId)) {
			return Repository.current(asset);
		}
		for (int i = 0; i < asset.history.size(); i++) {
			if (Integer.toString(i + 1).equals(historyId)) {
				return asset.history.get(i);
			}
		}
		return null;
	}

	private static Link<StateHistory> historyRef(Repository.Asset asset, Repository.HistoryEntry entry) {
		return JAXBLinksUtil.getStateHistoryLink(JAXBLinksUtil.getAssetLink(id(asset)), Integer.toString(asset.history.indexOf(entry) + 1));
	}

	private Vote vote(Link<StateHistory> historyRef, Repository.Vote vote) {
		Vote ret = new Vote();
		ret.setUser(userRef(vote.uid));
		ret.setVoteDate(JAXButil.getXMLCalendar(new Date(vote.time)));
		VoteChoice choice = new VoteChoice();
		choice.setValue(vote.choice);
		ret.setChoice(choice);
		if (vote.comment != null) {
			Comment comment = new Comment();
			comment.setIdentifier(vote.comment);
			ret.setComment(JAXBLinksUtil.getLink(historyRef, comment));
		}
		return ret;
	}

	private Comment comment(Link<StateHistory> historyRef, Repository.Comment comment) {
		Comment ret = new Comment();
		ret.setIdentifier(comment.id);
		ret.setBody(comment.body);
		ret.setHTML(comment.html);
		ret.setSubmitter(userRef(comment.uid));
		ret.setLastModified(JAXButil.getXMLCalendar(new Date(comment.time)));
		JAXBLinksUtil.getLink(historyRef, ret);
		return ret;
	}

	@SuppressWarnings("unchecked")
	private Link<com.ibm.ram.internal.jaxb.User> userRef(String uid) {
		return JAXBLinksUtil.getLink(fRepository.user(uid).name, JAXBLinksUtil.getUserResourceURL(uid));
	}

	/**
	 * @return the number of the state among the workflow's states, from 1
	 */
	public int stateNumber(Repository.State state) {
		return fRepository.workflow.states.indexOf(state) + 1;
	}

	private Workflow workflowRef() {
		Workflow ret = new Workflow();
		ret.setIdentifier(fRepository.workflow.id);
		ret.setName(fRepository.workflow.name);
		JAXBLinksUtil.getLink(ret);
		return ret;
	}

	private State state(Repository.State state) {
		State ret = new State();
		ret.setIdentifier(state.id);
		ret.setName(state.name);
		ret.setDbid(stateNumber(state));
		ret.setWorkflow(JAXBLinksUtil.getLink(workflowRef()));
		JAXBLinksUtil.getLink(ret);
		return ret;
	}

	private Action action(Repository.Action action) {
		Action ret = new Action();
		ret.setIdentifier(action.id);
		ret.setName(action.name);
		ret.setWorkflow(JAXBLinksUtil.getLink(workflowRef()));
		ret.setTargetState(JAXBLinksUtil.getLink(state(fRepository.state(action.target))));
		JAXBLinksUtil.getLink(ret);
		return ret;
	}

	private StateConfiguration stateConfiguration(Repository.State state) {
		StateConfiguration ret = new StateConfiguration();
		ret.setIdentifier(state.id);
		ret.setState(JAXBLinksUtil.getLink(state(state)));
		return ret;
	}

	static AssetIdentification id(Repository.Asset asset) {
		return new AssetIdentification(asset.guid, asset.version);
	}
}
