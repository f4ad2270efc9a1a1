/*
 * A stand-in for the repository server, which can't be had here: the governance side of the
 * stand-in. It renders the repository's workflow, its lifecycle and each asset's state history
 * as the REST resources (internal.jaxb) the client reads.
 */
package stub.repository;

import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.internal.jaxb.Action;
import com.ibm.ram.internal.jaxb.Lifecycle;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.State;
import com.ibm.ram.internal.jaxb.StateConfiguration;
import com.ibm.ram.internal.jaxb.StateHistory;
import com.ibm.ram.internal.jaxb.Workflow;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;
import com.ibm.ram.internal.jaxb.util.JAXButil;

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
			JAXBLinksUtil.getLink(history);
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
