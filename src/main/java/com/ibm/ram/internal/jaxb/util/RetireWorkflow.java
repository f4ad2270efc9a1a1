/*
 * Builds one shared workflow object graph with two states and three actions, which move assets to
 * a pre-retired state, then to retired, or restore them. The private constructor runs once, for
 * INSTANCE. It creates each nested state and action, gives each of them a link back to the
 * workflow, and then wires them together through links. Each nested class sets its identifier,
 * name, icon and href from its own constants, and the hrefs are built from the workflow's ID.
 */
package com.ibm.ram.internal.jaxb.util;

import com.ibm.ram.internal.jaxb.Action;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.State;
import com.ibm.ram.internal.jaxb.Workflow;

/**
 * Workflow:
 * 
 * Definition of a workflow which allows assets to be put into a "retired" state,
 * as well as restored from it.
 */
public class RetireWorkflow extends Workflow {

    public static class PreRetiredState extends State {

        public static final String ID = "com.ibm.ram.internal.retire.state.phasedOut";

        /**
         * Worked value:
         * internal/states/com.ibm.ram.internal.type.retirement/com.ibm.ram.internal.retire.state.phasedOut;
         * the other nested hrefs follow the same pattern, with states or actions as the first
         * segment.
         */
        public static final String HREF = "internal/states/" + RetireWorkflow.ID + "/"
                + ID;

        public static final String ICON_HREF = "theme/images/icons/obj16/retired_state.gif";

        public static final String NAME = "Pre-Retired";

        /**
         * Package-private, so these objects can be made only inside this package; here the
         * RetireWorkflow constructor makes them.
         */
        PreRetiredState() {
            setHref(HREF);
            setIconUrl(ICON_HREF);
            setIdentifier(ID);
            setName(NAME);
        }

    }

    public static class PhaseOutAction extends Action {

        public static final String ID = "com.ibm.ram.internal.retire.action.phaseOut";

        public static final String HREF = "internal/actions/" + RetireWorkflow.ID + "/"
                + ID;

        public static final String ICON_HREF = "theme/images/icons/obj16/retired_state.gif";

        /**
         * Shares the display name Retire with RetireAction, so the two actions are told apart by
         * ID and href, not by name.
         */
        public static final String NAME = "Retire";

        PhaseOutAction() {
            setHref(HREF);
            setIconUrl(ICON_HREF);
            setIdentifier(ID);
            setName(NAME);
        }

    }

    public static class RestoreAction extends Action {

        public static final String ID = "com.ibm.ram.internal.retire.action.restore";

        public static final String HREF = "internal/actions/" + RetireWorkflow.ID + "/"
                + ID;

        public static final String ICON_HREF = "theme/images/icons/obj16/retired_state.gif";

        public static final String NAME = "Restore";

        RestoreAction() {
            setHref(HREF);
            setIconUrl(ICON_HREF);
            setIdentifier(ID);
            setName(NAME);
        }

    }

    public static class RetiredState extends State {

        public static final String ID = "com.ibm.ram.internal.retire.state.retired";

        public static final String HREF = "internal/states/" + RetireWorkflow.ID + "/"
                + ID;

        public static final String ICON_HREF = "theme/images/icons/obj16/retired_state.gif";

        public static final String NAME = "Retired";

        RetiredState() {
            setHref(HREF);
            setIconUrl(ICON_HREF);
            setIdentifier(ID);
            setName(NAME);
        }

    }

    public static class RetireAction extends Action {

        public static final String ID = "com.ibm.ram.internal.retire.action.retire";

        public static final String HREF = "internal/actions/" + RetireWorkflow.ID + "/"
                + ID;

        public static final String ICON_HREF = "theme/images/icons/obj16/retired_state.gif";

        public static final String NAME = "Retire";

        RetireAction() {
            setHref(HREF);
            setIconUrl(ICON_HREF);
            setIdentifier(ID);
            setName(NAME);
        }

    }

    /**
     * Lifecycles to which this workflow applies.
     */
    public static final String LIFECYCLE_ID = "com.ibm.ram.internal.lifecycle.retire";

    /**
     * The identifier of this workflow.
     */
    public static final String ID = "com.ibm.ram.internal.type.retirement";

    /**
     * The href for this workflow.
     */
    public static final String HREF = "internal/workflows/" + ID;

    /**
     * Visual identifier.
     */
    public static final String ICON_HREF = "theme/images/icons/obj16/retired_state.gif";

    /**
     * Name of this workflow.
     */
    public static final String NAME = "Retirement";

    /**
     * Shared instance of this workflow.
     */
    public static RetireWorkflow INSTANCE = new RetireWorkflow();

    /**
     * Private, so INSTANCE is the only workflow this class creates.
     */
    private RetireWorkflow() {
        setHref(HREF);
        setIconUrl(ICON_HREF);
        setIdentifier(ID);
        setName(NAME);

        // One link to this workflow is shared by every state and action built below.
        Link<Workflow> workFlowRef = JAXBLinksUtil.getLink(this);

        PreRetiredState phasedOutState = new PreRetiredState();
        phasedOutState.setWorkflow(workFlowRef);

        PhaseOutAction phaseOutAction = new PhaseOutAction();
        phaseOutAction.setWorkflow(workFlowRef);

        RetiredState retiredState = new RetiredState();
        retiredState.setWorkflow(workFlowRef);

        RetireAction retireAction = new RetireAction();
        retireAction.setWorkflow(workFlowRef);

        RestoreAction restoreAction = new RestoreAction();
        restoreAction.setWorkflow(workFlowRef);

        // The links are taken after each state and action has set its identifying fields in its
        // constructor.
        Link<State> phasedOutStateRef = JAXBLinksUtil.getLink(phasedOutState);
        Link<State> retiredStateRef = JAXBLinksUtil.getLink(retiredState);
        Link<Action> retireActionRef = JAXBLinksUtil.getLink(retireAction);
        Link<Action> restoreActionRef = JAXBLinksUtil.getLink(restoreAction);

        // From pre-retired an asset can be retired or restored; from retired it can only be
        // restored. The restore action is given no target state here.
        phasedOutState.getActions().add(retireActionRef);
        phasedOutState.getActions().add(restoreActionRef);
        retiredState.getActions().add(restoreActionRef);

        // Phase-out leads into pre-retired and retire leads into retired; pre-retired is also set
        // as the initial state.
        phaseOutAction.setTargetState(phasedOutStateRef);
        retireAction.setTargetState(retiredStateRef);
        
        setInitialState(phasedOutStateRef);

        // The workflow holds the action and state objects themselves, while the states refer to
        // actions only through links.
        getActions().add(phaseOutAction);
        getActions().add(restoreAction);
        getActions().add(retireAction);

        getStates().add(phasedOutState);
        getStates().add(retiredState);

    }

}
