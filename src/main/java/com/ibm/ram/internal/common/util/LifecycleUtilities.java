/*
 * Static helpers for workflow and lifecycle models. They find states, actions, state
 * configurations and exit conditions by identifier, name or link, and they check lifecycle rules
 * against an asset. checkRule is the entry point for rule checks: it dispatches on the rule type,
 * and compound rules recurse back into it. Vote and policy checks read only the first state
 * history in the asset's list. The Link-based lookups store what they resolve back into the Link,
 * and the each-assigned-group path briefly rewrites the Rule's string value, so both mutate the
 * objects passed in. The remaining helpers build display text for rules, decide whether policy
 * results allow a delete, split stored workflow/state ids and map legacy state names to icon
 * paths.
 */
package com.ibm.ram.internal.common.util;

import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.internal.jaxb.Action;
import com.ibm.ram.internal.jaxb.Asset;
import com.ibm.ram.internal.jaxb.Category;
import com.ibm.ram.internal.jaxb.ExitCondition;
import com.ibm.ram.internal.jaxb.Lifecycle;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.PolicyConfiguration;
import com.ibm.ram.internal.jaxb.PolicyResult;
import com.ibm.ram.internal.jaxb.PolicyReturnCode;
import com.ibm.ram.internal.jaxb.Reviewer;
import com.ibm.ram.internal.jaxb.Rule;
import com.ibm.ram.internal.jaxb.RuleOperator;
import com.ibm.ram.internal.jaxb.RuleType;
import com.ibm.ram.internal.jaxb.State;
import com.ibm.ram.internal.jaxb.StateConfiguration;
import com.ibm.ram.internal.jaxb.StateHistory;
import com.ibm.ram.internal.jaxb.User;
import com.ibm.ram.internal.jaxb.UserGroup;
import com.ibm.ram.internal.jaxb.Vote;
import com.ibm.ram.internal.jaxb.VoteChoice;
import com.ibm.ram.internal.jaxb.Workflow;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;
import com.ibm.ram.internal.jaxb.util.JAXButil;

import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class LifecycleUtilities {
	/**
	 * Returned by createRuleDisplayString whenever no type-specific builder produced text,
	 * including for unknown types and unsupported operators.
	 */
	public static final String RULE_IS_INVALID_MESSAGE = "Rule is invalid";
	/**
	 * Sentinel string value for GROUP_VOTES rules; checkRule replaces it in turn with the
	 * identifier of each voting reviewer group of the asset's current state.
	 */
	public static final String RULE_OPERATOR_EACH_ASSIGNED_GROUP = "com.ibm.ram.eachAssignedGroup"; //$NON-NLS-1$
	
	
	/**
	 * Resolves a state link lazily: a value already set on the link is returned as is; otherwise
	 * the identifier taken from the link is looked up in the workflow and the result is stored
	 * back into the link.
	 */
	public static State getState(Workflow workflow, Link<State> stateRef) {
		State ret = null;
		if (stateRef.getValue() != null) {
			ret = stateRef.getValue();
		}
		else {
			String identifier = JAXBLinksUtil.getStateIdentifier(stateRef);
			ret = getState(workflow, identifier);
			// Caching here means later calls with the same link skip the search; when nothing
			// matched, null is stored, so the next call searches again.
			stateRef.setValue(ret);
		}
		return ret;
	}
	
	/**
	 * Looks the initial state up by the identifier the workflow records, so it returns null when
	 * no state in the list carries that identifier.
	 */
	public static State getInitialState(Workflow workflow) {
		return getState(workflow, workflow.getInitialState());
	}
	
	/**
	 * Linear scan that returns the first state whose identifier equals the argument, or null when
	 * none does; the state's identifier is the receiver of equals, so a null argument matches
	 * nothing.
	 */
	public static State getState(Workflow workflow, String identifier) {
		State ret = null;
		
		for (int i = 0; i < workflow.getStates().size(); i++) {
			if (workflow.getStates().get(i).getIdentifier().equals(identifier)) {
				ret = workflow.getStates().get(i);
				break;
			}
		}
		
		return ret;
	}

	
	/**
	 * Same scan as the identifier lookup but on the state name; with duplicate names the earliest
	 * state in the list wins.
	 */
	public static State getStateByName(Workflow workflow, String name) {
		State ret = null;
		
		for (int i = 0; i < workflow.getStates().size(); i++) {
			if (workflow.getStates().get(i).getName().equals(name)) {
				ret = workflow.getStates().get(i);
				break;
			}
		}
		
		return ret;
	}
	
	/**
	 * Same lazy resolve-and-store pattern as the state link lookup, applied to actions.
	 */
	public static Action getAction(Workflow workflow, Link<Action> actionRef) {
		Action ret = null;
		if (actionRef.getValue() != null) {
			ret = actionRef.getValue();
		}
		else {
			String identifier = JAXBLinksUtil.getActionIdentifier(actionRef);
			ret = getAction(workflow, identifier);
			actionRef.setValue(ret);
		}
		return ret;
	}
	
	/**
	 * Returns the first action with an equal identifier, or null.
	 */
	public static Action getAction(Workflow workflow, String identifier) {
		Action ret = null;
		
		for (int i = 0; i < workflow.getActions().size(); i++) {
			if (workflow.getActions().get(i).getIdentifier().equals(identifier)) {
				ret = workflow.getActions().get(i);
				break;
			}
		}
		
		return ret;
	}
	
	
	/**
	 * Returns the first action with an equal name, or null; duplicate names resolve to the
	 * earliest one.
	 */
	public static Action getActionByName(Workflow workflow, String name) {
		Action ret = null;
		
		for (int i = 0; i < workflow.getActions().size(); i++) {
			if (workflow.getActions().get(i).getName().equals(name)) {
				ret = workflow.getActions().get(i);
				break;
			}
		}
		
		return ret;
	}
	
	/**
	 * Matches on the identifier parsed from each configuration's state href, not on a resolved
	 * State; unlike the link overload it has no null guards on its inputs.
	 */
	public static StateConfiguration getStateConfiguration(Lifecycle lifecycle, String stateIdentifier) {
		StateConfiguration ret = null;
		
		for (int i = 0; i < lifecycle.getStateConfigurations().size(); i++) {
			String id = JAXBLinksUtil.getStateIdentifier(lifecycle.getStateConfigurations().get(i).getState().getHref());
			if (id.equals(stateIdentifier)) {
				ret = lifecycle.getStateConfigurations().get(i);
				break;
			}
		}
		
		return ret;
	}

	/**
	 * Returns null for a null link, lifecycle or configuration list; otherwise matching relies on
	 * Link.equals against each configuration's state link, first match wins.
	 */
	public static StateConfiguration getStateConfiguration(Lifecycle lifecycle, Link<State> state) {
		if (state == null || lifecycle == null || lifecycle.getStateConfigurations() == null) return null;
		StateConfiguration ret = null;
		
		for (int i = 0; i < lifecycle.getStateConfigurations().size(); i++) {
			if (state.equals(lifecycle.getStateConfigurations().get(i).getState())) {
				ret = lifecycle.getStateConfigurations().get(i);
				break;
			}
		}
		
		return ret;
	}

	
	/**
	 * Compares against the title carried on each configuration's state link, not the State's own
	 * name; a null name or null configuration list yields null.
	 */
	public static StateConfiguration getStateConfigurationByName(Lifecycle lifecycle, String stateName) {
		StateConfiguration ret = null;
		if (stateName == null || lifecycle.getStateConfigurations() == null) return ret;
		for (int i = 0; i < lifecycle.getStateConfigurations().size(); i++) {
			Link<State> stateRef = lifecycle.getStateConfigurations().get(i).getState();
			String name = JAXButil.toString(stateRef.getTitle());
			if (stateName.equals(name)) {
				ret = lifecycle.getStateConfigurations().get(i);
				break;
			}
		}
		return ret;
	}

	/**
	 * Finds the first non-withdrawn vote by the user in the given capacity: with no group, only
	 * votes cast without a group count; with a group, only votes whose group href identifier
	 * parses to the group's dbid.
	 */
	public static Vote getUserVote(User user, UserGroup asUserGroup, StateHistory reviewHistory) {
		
		Vote ret = null;
		
		if (reviewHistory == null) {
			return ret;
		}
		
		List<Vote> votes = reviewHistory.getVotes();
		for (int i = 0; i < votes.size(); i++) {
			Vote vote = votes.get(i);
			Link<User> userRef = vote.getUser();
			// identifier is taken from the href
			String id = JAXBLinksUtil.getUserIdentifier(userRef.getHref());
			
			
			if (!vote.isWithdrawn() && id.equals(user.getIdentifier())) {
				if (asUserGroup == null) {
					if (vote.getUserGroup() == null) {
						ret = vote;
					}
				}
				else {
					if (vote.getUserGroup() != null) {
						Link<UserGroup> userGroupRef = vote.getUserGroup();
						// identifier is taken from the href
						Integer groupId = Integer.parseInt(JAXBLinksUtil.getUserGroupIdentifier(userGroupRef.getHref()));
						if (userGroupRef != null && groupId.equals(asUserGroup.getDbid())) {
							ret = vote;
						}
					}
				}
			}
			// Stops at the first match, so an earlier matching vote in the list wins over later
			// ones.
			if (ret != null) {
				break;
			}
		}
		return ret;
	}
	
	/**
	 * Checks the given asset against the given rules, 
	 * if a group-based rule is given, reviwerGroupCounts is used to determine
	 * the number of users within the group
	 * 
	 * @param asset
	 * @param rule
	 * @param reviwerGroupCounts a map from user group dbid to a count of the number of users in that group
	 * @return <code>true</code> when the asset passes all rules
	 */
	public static boolean checkRule(Asset asset, Rule rule, Map<Integer, Integer> reviwerGroupCounts) {
		
		// A null rule passes, so callers can check an optional rule without a separate null test.
		if (rule == null) return true;
		
		// Rule types with no branch below leave this false, so unknown types always fail.
		boolean ret = false;
		
		if (RuleType.ASSET_TYPE.equals(rule.getType())) {
			ret = checkAssetTypeRule(asset, rule);
		}
		else if (RuleType.CATEGORIZATION.equals(rule.getType())) {
			ret = checkCategorizationRule(asset, rule);
		}
		else if (RuleType.COMPOUND.equals(rule.getType())) {
			ret = checkCompoundRule(asset, rule, reviwerGroupCounts);
		}
		else if (RuleType.MANUAL_ACTION.equals(rule.getType())) {
			ret = checkManualActionRule(asset, rule);
		}
		else if (RuleType.POLICY_RESULT.equals(rule.getType())) {
			ret = checkPolicyRule(asset, rule);
		}
		else if (RuleType.VOTE_RESULT.equals(rule.getType())) {
			ret = checkVoteResultRule(asset, rule, reviwerGroupCounts);
		}
		else if (RuleType.INDIVIDUAL_VOTES.equals(rule.getType())) {
			ret = checkIndividualVoteRule(asset, rule);
		}
		else if (RuleType.GROUP_VOTES.equals(rule.getType())) {
			// Each voting reviewer group is checked in turn by writing its identifier into the
			// rule and calling checkGroupVotesRule, stopping at the first group that fails; if no
			// reviewer has a group, the result stays true. The sentinel is written back after the
			// loop so the rule can be checked again.
			if (RULE_OPERATOR_EACH_ASSIGNED_GROUP.equals(rule.getStringValue())) {
				ret = true;
				
				// The configuration of the asset's current state is found once and handed to
				// checkGroupVotesRule so it can reuse it instead of looking it up again.
				StateConfiguration stateConfig = getStateConfiguration(asset.getLifecycle().getValue(), asset.getState());
				for (Reviewer reviewer : stateConfig.getReviewers()) {
					if (reviewer.isVoteAllowed() && reviewer.getUserGroup() != null) {
						rule.setStringValue(JAXBLinksUtil.getUserGroupIdentifier(reviewer.getUserGroup().getHref()));
						ret = checkGroupVotesRule(asset, rule, reviwerGroupCounts, stateConfig);
						if (!ret) break;
					}
				}
				rule.setStringValue(RULE_OPERATOR_EACH_ASSIGNED_GROUP);
			}
			else {
				// Here the string value names a single group, or is empty to mean votes cast
				// without a group; passing null makes checkGroupVotesRule look up the state
				// configuration itself if it needs it.
				ret = checkGroupVotesRule(asset, rule, reviwerGroupCounts, null);
			}
		}
		return ret;
	}
	
	/**
	 * Dispatches on rule type like checkRule, but has no VOTE_RESULT branch, so such rules, along
	 * with unknown types and unsupported operators, get RULE_IS_INVALID_MESSAGE.
	 */
	public static String createRuleDisplayString (Rule rule) {
		String ret = null;
		
		if (RuleType.ASSET_TYPE.equals(rule.getType())) {
			ret = createAssetTypeRuleDisplay(rule);
		}
		else if (RuleType.CATEGORIZATION.equals(rule.getType())) {
			ret = createCategorizationRuleDisplay(rule);
		}
		else if (RuleType.COMPOUND.equals(rule.getType())) {
			ret = createCompoundRuleDisplay(rule);
		}
		else if (RuleType.MANUAL_ACTION.equals(rule.getType())) {
			ret = createManualActionRuleDisplay(rule);
		}
		else if (RuleType.POLICY_RESULT.equals(rule.getType())) {
			ret = createPolicyRuleDisplay(rule);
		}
		else if (RuleType.INDIVIDUAL_VOTES.equals(rule.getType())) {
			ret = createIndividualVoteRuleDisplay(rule);
		}
		else if (RuleType.GROUP_VOTES.equals(rule.getType())) {
			ret = createGroupVotesRuleDisplay(rule);
		}
		
		if (ret == null) {
			
			ret = RULE_IS_INVALID_MESSAGE;
		}
		
		return ret;
	}
	
	/**
	 * Text exists only for EQUALS with an integer value set; levels -1 to 3 get labels, and any
	 * other level leaves the label null, which concatenation renders as "null".
	 */
	private static String createPolicyRuleDisplay(Rule rule) {
		String ret = null;
		
		if (RuleOperator.EQUALS.equals(rule.getOperator()) && rule.isSetIntegerValue()) {
			int level = rule.getIntegerValue();

			String levelString = null;
			
			switch (level) {
			case -1:
				levelString = "Success force approve";	
				break;
			case 0:
				levelString = "Success";				
				break;
			case 1:
				levelString = "Warning";				
				break;
			case 2:
				levelString = "Error";					
				break;
			case 3:
				levelString = "Pending";		
				break;
			}

			ret = "Policy " + rule.getTarget() + " must result in " + levelString;		
		}
		
		return ret;
	}

	/**
	 * Only the first state history's policy results are examined. The rule needs a string value
	 * holding the expected code and a non-blank target naming the policy or policy configuration.
	 * The first non-obsolete result that matches the target decides the outcome; with no match the
	 * rule fails.
	 */
	private static boolean checkPolicyRule(Asset asset, Rule rule) {
		boolean ret = false;
		
		List<Link<StateHistory>> histories = asset.getStateHistories();
		if (histories == null || histories.size() == 0) return false;
		
		StateHistory history = histories.get(0).getValue();
		List<PolicyResult> policyResults = history.getPolicyResults();
		if (policyResults == null || policyResults.size() == 0) return false;

		if (!rule.isSetStringValue() || UtilitiesCommon.isEmptyStringTrimmed(rule.getTarget())) {
			return ret;
		}
		
		boolean customCode = false;
		int returnCodeInt = -1;
		String customReturnCode = "";
		
		String policyConfigId = null;
		String policyId = null;
		
		// A target containing "/policies/" names a policy: for example "…/policies/42" gives
		// policy id "42", matched against each result's policy href. Any other target is compared
		// with the result's policy configuration identifier.
		if (rule.getTarget().indexOf("/policies/") != -1){
			policyId = rule.getTarget().substring(rule.getTarget().indexOf("/policies/") + "/policies/".length());
		}
		else{
			policyConfigId = rule.getTarget();
		}

		try {
			// A numeric value is a standard return code, so "2" means ERROR, while any non-numeric
			// value such as "approved" is treated as the identifier of a custom return code.
			returnCodeInt = Integer.parseInt(rule.getStringValue());
		}
		catch (NumberFormatException e) {
			customCode = true;
			customReturnCode = rule.getStringValue();
		}
		
		for (PolicyResult result : policyResults) {
			// Obsolete results, and results with no configuration or no policy link, are skipped
			// before matching.
			if (result.isObsolete() || result.getPolicyConfiguration() == null || result.getPolicyConfiguration().getPolicy() == null) continue;
			boolean resultMatchesRule = false;
			
			if (policyId != null && 
					policyId.equals(JAXBLinksUtil.getPolicyIdentifier(result.getPolicyConfiguration().getPolicy().getHref()))){
				resultMatchesRule = true;
			}
			else if (policyConfigId != null && policyConfigId.equals(result.getPolicyConfiguration().getIdentifier())){
				resultMatchesRule = true;
			}
			else{
				continue;
			}
			
			if (resultMatchesRule){
				if (!customCode) {
					
					PolicyReturnCode returnCode = null;
					
					// Codes 0 to 3 map to SUCCESS, WARNING, ERROR and PENDING; every other number,
					// including -1, falls back to SUCCESS.
					switch (returnCodeInt) {
					case 0:
						returnCode = PolicyReturnCode.SUCCESS;	
						break;
					case 1:
						returnCode = PolicyReturnCode.WARNING;				
						break;
					case 2:
						returnCode = PolicyReturnCode.ERROR;					
						break;
					case 3:
						returnCode = PolicyReturnCode.PENDING;	
						break;
					default:
						returnCode = PolicyReturnCode.SUCCESS;				
						break;
					}
				
					if (RuleOperator.EQUALS.equals(rule.getOperator())) {
						// An INFO result satisfies an EQUALS rule that expects SUCCESS; otherwise
						// the codes must match exactly.
						if (result != null && result.getReturnCode() == PolicyReturnCode.INFO
								&& returnCode == PolicyReturnCode.SUCCESS) {
							ret = true;
							return ret;
						}
						ret = (result != null && result.getReturnCode() == returnCode);
						return ret;
					}
					else if (RuleOperator.NOT_EQUALS.equals(rule.getOperator())) {
						// An INFO result passes a NOT_EQUALS rule for any expected code other than
						// SUCCESS.
						if (result != null && result.getReturnCode() == PolicyReturnCode.INFO
								&& returnCode != PolicyReturnCode.SUCCESS) {
							ret = true;
							return ret;
						}

						ret = (result != null && result.getReturnCode() != returnCode);
						return ret;
					}
				}
				else {
					// For custom codes the result's custom return code identifier is compared; a
					// result without a custom code fails EQUALS and passes NOT_EQUALS.
					if (RuleOperator.EQUALS.equals(rule.getOperator())) {
						if (result != null && result.getCustomReturnCode() != null) {
							ret = (result.getCustomReturnCode().getIdentifier().equals(customReturnCode));
							return ret;
						}
						ret = false;
						return ret;
					}
					else if (RuleOperator.NOT_EQUALS.equals(rule.getOperator())) {
						if (result != null && result.getCustomReturnCode() != null) {
							ret = (!result.getCustomReturnCode().getIdentifier().equals(customReturnCode));
							return ret;
						}
						if (result.getCustomReturnCode() == null) {
							ret = true;
							return ret;
						}
						ret = false;
						return ret;
					}
				}				
			}
		}

		// Reached when no result matched the target, or when matching results had an operator
		// other than EQUALS or NOT_EQUALS; ret is still false then.
		return ret;	
	}

	/**
	 * Without a state configuration, or when no policy configuration has a delete event config,
	 * deletion is allowed. Each policy with a delete config is looked up in the first state
	 * history's results, and a PENDING or ERROR result for it blocks the delete.
	 */
	public static boolean checkDelete(Asset asset, StateConfiguration stateConfig) {
		boolean ret = true;
		
		if (stateConfig == null) {
			return true;
		}
		
		for (PolicyConfiguration policyConfig : stateConfig.getPolicyConfigurations()) {
			if (policyConfig.getDeleteEventConfig() == null) {
				continue;
			}
			
			List<Link<StateHistory>> histories = asset.getStateHistories();
			// Once any delete-configured policy exists, a missing state history or an empty result
			// list blocks deletion outright.
			if (histories == null || histories.size() == 0) return false;
			
			StateHistory history = histories.get(0).getValue();
			List<PolicyResult> policyResults = history.getPolicyResults();
			if (policyResults == null || policyResults.size() == 0) return false;
			
			String policyId = JAXBLinksUtil.getPolicyIdentifier(policyConfig.getPolicy().getHref());
			
			if (policyId != null){
				for (PolicyResult result : policyResults) {
					if (result.isObsolete() || result.getPolicyConfiguration() == null || result.getPolicyConfiguration().getPolicy() == null) continue;
					
					if (policyId.equals(JAXBLinksUtil.getPolicyIdentifier(result.getPolicyConfiguration().getPolicy().getHref()))){
						switch (result.getReturnCode()) {
						case PENDING:
						case ERROR:
							ret = false;
							break;
						case INFO:
						case SUCCESS:
						case WARNING:
						default:
							ret = true;
							break;
						}	
						
					}
					// ret changes only for results of the same policy, so the scan stops at the
					// first blocking result, and a later result cannot undo it.
					if (!ret){
						break;
					}
				}
			}
			if (!ret){
				break;
			}
		}
		
		return ret;
	}
	
	/**
	 * With a typed asset, ANY passes, EQUALS accepts a rule value equal to either the full type
	 * href or the identifier parsed from it, and NOT_EQUALS requires both to differ. An asset with
	 * no type or href passes only NOT_EQUALS.
	 */
	private static boolean checkAssetTypeRule(Asset asset, Rule rule) {
		boolean ret = false;

		if (asset.getType() != null && asset.getType().getHref() != null) {
			String id = JAXBLinksUtil.getAssetTypeIdentifier(asset.getType().getHref());
			if (RuleOperator.ANY.equals(rule.getOperator())) {
				ret = true;
			}
			else if (RuleOperator.EQUALS.equals(rule.getOperator())) {
				ret = (asset.getType().getHref().equals(rule.getStringValue()) || id.equals(rule.getStringValue()));
			}
			else if (RuleOperator.NOT_EQUALS.equals(rule.getOperator())) {
				ret = (!asset.getType().getHref().equals(rule.getStringValue()) && !id.equals(rule.getStringValue()));
			}
		}
		else {
			ret = RuleOperator.NOT_EQUALS.equals(rule.getOperator());
		}

		return ret;
	}
	
	
	private static String createAssetTypeRuleDisplay(Rule rule) {
		String ret = null;

		if (RuleOperator.ANY.equals(rule.getOperator())) {
			ret = "Any asset type is valid";
		}
		else if (RuleOperator.EQUALS.equals(rule.getOperator())) {
			ret = "Asset type equals " + rule.getStringValue();
		}
		else if (RuleOperator.NOT_EQUALS.equals(rule.getOperator())) {
			ret = "Asset type does not equal " + rule.getStringValue();
		}
		return ret;
	}
	
	

	/**
	 * EQUALS passes when any asset category has an identifier equal to the rule value, or a title
	 * starting with the rule's display path; NOT_EQUALS is the negation, and other operators fail.
	 */
	private static boolean checkCategorizationRule(Asset asset, Rule rule) {
		boolean ret = false;
		
		if (rule.getStringValue() == null || !rule.getStringValue().contains("#")) {
			ret = false;
		}
		
		String ruleRoot = null;
		if (rule.getValueDisplayName() != null){
			// The rule's display name is split on tab, newline, carriage return, form feed, '>'
			// and ':' (not on spaces), trimmed and re-joined with '/': "Domain > Finance" becomes
			// "Domain/Finance".
			StringTokenizer toker = new StringTokenizer(rule.getValueDisplayName(), "\t\n\r\f>:"); //$NON-NLS-1$
			StringBuffer buff = new StringBuffer();
			while (toker.hasMoreTokens()) {
				buff.append(toker.nextToken().trim());
				if (toker.hasMoreTokens()) {
					buff.append("/"); //$NON-NLS-1$
				}
			}
			ruleRoot = buff.toString();
		}

		// The loop does not break on a match, but ret only ever moves to true, so the result is
		// the same as stopping early.
		if (RuleOperator.EQUALS.equals(rule.getOperator())) {
			if (asset.getCategories() == null || asset.getCategories().size() == 0) {
				ret = false;
			}
			else {
				String uri = rule.getStringValue();
				
				List<Link<Category>> categories = asset.getCategories();
				if (categories != null) {
					for (int i = 0; i < categories.size(); i++) {
						Link<Category> catLink = categories.get(i);
						String id = JAXBLinksUtil.getCategoryIdentifier(catLink.getHref());
						String displayName = JAXButil.toString(catLink.getTitle());
						if (id.equals(uri)) {
							ret = true;
						}
						else if (ruleRoot != null && displayName != null && displayName.startsWith(ruleRoot)) {
							ret = true;
						}
					}
				}
			}
		}
		else if (RuleOperator.NOT_EQUALS.equals(rule.getOperator())) {
			// An uncategorized asset passes NOT_EQUALS; otherwise any category matching by
			// identifier or title prefix makes it fail.
			if (asset.getCategories() == null || asset.getCategories().size() == 0) {
				ret = true;
			}
			else {
				String uri = rule.getStringValue();
				boolean found = false;
				List<Link<Category>> categories = asset.getCategories();
				if (categories != null) {
					for (int i = 0; i < categories.size(); i++) {
						Link<Category> catLink = categories.get(i);
						String id = JAXBLinksUtil.getCategoryIdentifier(catLink.getHref());
						String displayName = JAXButil.toString(catLink.getTitle());
						if (id.equals(uri)) {
							found = true;
							break;
						}
						else if (ruleRoot != null && displayName != null && displayName.startsWith(ruleRoot)) {
							found = true;
						}
					}
				}
				ret = !found;
			}
		}
		
		return ret;
	}

	
	/**
	 * ANY only requires the asset to carry an action link. EQUALS needs the action identifier to
	 * equal the rule value. NOT_EQUALS passes with no action, or with a known identifier that
	 * differs from the rule value.
	 */
	private static boolean checkManualActionRule(Asset asset, Rule rule) {
		boolean ret = false;

		if (RuleOperator.ANY.equals(rule.getOperator())) {
			ret = (asset.getAction() != null);
		}
		else if (RuleOperator.EQUALS.equals(rule.getOperator())) {
			String actionId = JAXBLinksUtil.getActionIdentifier(asset.getAction());
			ret = (asset.getAction() != null && actionId != null && actionId.equals(rule.getStringValue()));
		}
		else if (RuleOperator.NOT_EQUALS.equals(rule.getOperator())) {
			String actionId = JAXBLinksUtil.getActionIdentifier(asset.getAction());
			ret = (asset.getAction() == null || (actionId != null && !actionId.equals(rule.getStringValue())));
		}
		return ret;
	}
	
	
	private static String createManualActionRuleDisplay(Rule rule) {
		String ret = null;

		if (RuleOperator.ANY.equals(rule.getOperator())) {
			ret = "Asset action is not null";
		}
		else if (RuleOperator.EQUALS.equals(rule.getOperator())) {
			ret = "Asset action equals " + rule.getStringValue();
		}
		else if (RuleOperator.NOT_EQUALS.equals(rule.getOperator())) {
			ret = "Asset action does not equal " + rule.getStringValue();
		}
		return ret;
	}
	
	
	/**
	 * An empty or missing child list fails under every operator. AND needs all children true, OR
	 * needs any, and NOT needs none true. Each stops at the first deciding child. Children go back
	 * through checkRule, so nesting and the group-count map carry through.
	 */
	private static boolean checkCompoundRule(Asset asset, Rule rule, Map<Integer, Integer> reviwerGroupCounts) {
		boolean ret = false;

		if (rule.getChildRules() == null || rule.getChildRules().size() == 0) {
			ret = false;
		}
		else {
			if (RuleOperator.AND.equals(rule.getOperator())) {
				ret = true;
				
				List<Rule> childRules = rule.getChildRules();
				for (int i = 0; i < childRules.size(); i++) {
					boolean test = checkRule(asset, childRules.get(i), reviwerGroupCounts);
					if (!test) {
						ret = false;
						break;
					}
				}
			}
			else if (RuleOperator.OR.equals(rule.getOperator())) {
				ret = false;
				
				List<Rule> childRules = rule.getChildRules();
				for (int i = 0; i < childRules.size(); i++) {
					boolean test = checkRule(asset, childRules.get(i), reviwerGroupCounts);
					if (test) {
						ret = true;
						break;
					}
				}
			}
			else if (RuleOperator.NOT.equals(rule.getOperator())) {
				ret = true;
				
				List<Rule> childRules = rule.getChildRules();
				for (int i = 0; i < childRules.size(); i++) {
					boolean test = checkRule(asset, childRules.get(i), reviwerGroupCounts);
					if (test) {
						ret = false;
						break;
					}
				}
			}
		}
		
		return ret;
	}
	
	
	/**
	 * The text names only the operator, not the children, so nested rules must be shown
	 * separately.
	 */
	private static String createCompoundRuleDisplay(Rule rule) {
		String ret = null;

		if (RuleOperator.AND.equals(rule.getOperator())) {
			ret = "All child rules are true";
		}
		else if (RuleOperator.OR.equals(rule.getOperator())) {
			ret = "Any child rule is true";
		}
		else if (RuleOperator.NOT.equals(rule.getOperator())) {
			ret = "All child rules are false";
		}
		return ret;
	}

	
	/**
	 * Checked only while the first state history is active. Non-withdrawn APPROVE and REJECT votes
	 * are counted, and the target selects which count is compared with the rule's integer using
	 * the rule operator.
	 */
	private static boolean checkVoteResultRule(Asset asset, Rule rule, Map<Integer, Integer> reviwerGroupCounts) {
		boolean ret = false;
		
		List<Link<StateHistory>> votingHistory = asset.getStateHistories();
		if (votingHistory == null || votingHistory.size() == 0) return false;
		
		// only an active state history is checked
		if (!votingHistory.get(0).getValue().isActive()) return false;
			
		if (true) {
			StateHistory history = votingHistory.get(0).getValue();
			int acceptVotes = 0;
			int rejectVotes = 0;
			for (int i = 0; i < history.getVotes().size(); i++) {
				Vote vote = history.getVotes().get(i);
				if (!vote.isWithdrawn() && VoteChoice.APPROVE.equals(vote.getChoice().getValue())) {
					acceptVotes++;
				}
				else if (!vote.isWithdrawn() && VoteChoice.REJECT.equals(vote.getChoice().getValue())) {
					rejectVotes++;
				}
			}
			int approvePercentage = 0;
			int rejectPercentage = 0;
			
			int numberValue = rule.getIntegerValue();
			// A '%' anywhere after the first character of the display name switches to
			// percentages: "50%" qualifies, while "%50" does not.
			boolean isPercentage = (rule.getValueDisplayName() != null && rule.getValueDisplayName().indexOf("%") > 0);
			if (isPercentage) {
				int totalVotes = 0;
				
				StateConfiguration stateConfig = getStateConfiguration(asset.getLifecycle().getValue(), asset.getState());
				// The denominator counts each vote-allowed reviewer: an individual adds one, and a
				// group adds its member count from the map keyed by the group's numeric
				// identifier.
				for (Reviewer reviewer : stateConfig.getReviewers()) {
					if (reviewer.isVoteAllowed()) {
						if (reviewer.getUserGroup() == null) {
							totalVotes++;
						}
						else {
							try {
								// Non-numeric group identifiers are logged and skipped, and groups
								// missing from the map add nothing.
								Integer size = reviwerGroupCounts.get(new Integer(JAXBLinksUtil.getUserGroupIdentifier(reviewer.getUserGroup().getHref())));
								if (size != null) {
									totalVotes += size;
								}
							} catch (NumberFormatException e) {
								System.err.println("Unable to parse group ID from " + reviewer.getUserGroup().getHref());
							}
						}
					}
				}
				
				// With no eligible voters both percentages become 100, so "at least N%" rules
				// pass.
				if (totalVotes == 0) {
					approvePercentage = 100;
					rejectPercentage = 100;
				}
				else {
					// Percentages are truncated: 2 approvals of 3 eligible gives (int)66.67 = 66,
					// which fails a ">= 67%" rule.
					approvePercentage = acceptVotes == 0 ? 0 : (int)(1.0 * acceptVotes / totalVotes * 100);
					rejectPercentage = rejectVotes == 0 ? 0 : (int)(1.0 * rejectVotes / totalVotes * 100);
				}
			}
			
			// Only a REJECT target counts rejections; any other target, null included, compares
			// approvals.
			if (VoteChoice.REJECT.equals(rule.getTarget())) {
				if (RuleOperator.GREATER_THAN_OR_EQUALS.equals(rule.getOperator())) {
					ret = isPercentage ? rejectPercentage >= numberValue : rejectVotes >= numberValue;
				}
				else if (RuleOperator.GREATER_THAN.equals(rule.getOperator())) {
					ret = isPercentage ? rejectPercentage > numberValue : rejectVotes > numberValue;
				}
				else if (RuleOperator.LESS_THAN.equals(rule.getOperator())) {
					ret = isPercentage ? rejectPercentage < numberValue : rejectVotes < numberValue;
				}
				else if (RuleOperator.LESS_THAN_OR_EQUALS.equals(rule.getOperator())) {
					ret = isPercentage ? rejectPercentage <= numberValue : rejectVotes <= numberValue;
				}
				else if (RuleOperator.EQUALS.equals(rule.getOperator())) {
					ret = isPercentage ? rejectPercentage == numberValue : rejectVotes == numberValue;
				}
				else if (RuleOperator.NOT_EQUALS.equals(rule.getOperator())) {
					ret = isPercentage ? rejectPercentage != numberValue : rejectVotes != numberValue;
				}
			}
			else { // approvals
				if (RuleOperator.GREATER_THAN_OR_EQUALS.equals(rule.getOperator())) {
					ret = isPercentage ? approvePercentage >= numberValue : acceptVotes >= numberValue;
				}
				else if (RuleOperator.GREATER_THAN.equals(rule.getOperator())) {
					ret = isPercentage ? approvePercentage > numberValue : acceptVotes > numberValue;
				}
				else if (RuleOperator.LESS_THAN.equals(rule.getOperator())) {
					ret = isPercentage ? approvePercentage < numberValue : acceptVotes < numberValue;
				}
				else if (RuleOperator.LESS_THAN_OR_EQUALS.equals(rule.getOperator())) {
					ret = isPercentage ? approvePercentage <= numberValue : acceptVotes <= numberValue;
				}
				else if (RuleOperator.EQUALS.equals(rule.getOperator())) {
					ret = isPercentage ? approvePercentage == numberValue : acceptVotes == numberValue;
				}
				else if (RuleOperator.NOT_EQUALS.equals(rule.getOperator())) {
					ret = isPercentage ? approvePercentage != numberValue : acceptVotes != numberValue;
				}
			}
		}
		
		return ret;
	}
	
	
	/**
	 * Without a target the text describes a voter count for LESS_THAN, GREATER_THAN or EQUALS.
	 * With a target, only EQUALS yields text, which reads "has not voted" when no boolean value is
	 * set.
	 */
	private static String createIndividualVoteRuleDisplay(Rule rule) {
		String ret = null;
		
		if (rule.getTarget() == null) { // target not specified
			if (RuleOperator.LESS_THAN.equals(rule.getOperator())) {
				ret = "Less than " + rule.getIntegerValue() + " voters have voted";
			}
			else if (RuleOperator.GREATER_THAN.equals(rule.getOperator())) {
				ret = "More than " + rule.getIntegerValue() + " voters have voted";
			}
			else if (RuleOperator.EQUALS.equals(rule.getOperator())) {
				ret = rule.getIntegerValue() + " voters have voted";
			}
		}
		else { // target specified
			String userid = rule.getTarget();
			
			if (RuleOperator.EQUALS.equals(rule.getOperator())) {
				if (!rule.isSetBooleanValue()) {
					ret = "User " + userid + " has not voted";
				}
				else {
					String vote = rule.isBooleanValue() ? "approval" : "rejection";
					ret = "User " + userid + " voted " + vote; 
				}
			}
		}
		
		return ret;
	}
	

	/**
	 * Only while the first state history is active, and only for EQUALS: the rule passes when a
	 * non-withdrawn vote with the target choice was cast by the user whose href identifier equals
	 * the rule's string value.
	 */
	private static boolean checkIndividualVoteRule(Asset asset, Rule rule) {
		boolean ret = false;
		
		List<Link<StateHistory>> votingHistory = asset.getStateHistories();
		if (votingHistory == null || votingHistory.size() == 0) return false;
		
		// only an active state history is checked
		if (!votingHistory.get(0).getValue().isActive()) return false;
			
		if (true) {
			StateHistory history = votingHistory.get(0).getValue();
			
			// An empty or missing target defaults to looking for an approval.
			String target = (rule.getTarget() == null || rule.getTarget().length() <= 0) ? VoteChoice.APPROVE : rule.getTarget();
			
			
			if (RuleOperator.EQUALS.equals(rule.getOperator())) {
				for (Vote vote : history.getVotes()) {
					if (!vote.isWithdrawn() && vote.getChoice().getValue().equals(target)) {
						if (JAXBLinksUtil.getUserIdentifier(vote.getUser().getHref()).equals(rule.getStringValue())) {
							ret = true;
							break;
						}
					}
				}
			}
		}
		
		return ret;
	}
	
	
	/**
	 * Checked only while the first state history is active. Non-withdrawn votes are counted,
	 * either those cast in the group named by the string value or, when it is empty, those cast
	 * without a group. Only votes with the target choice count, or all choices when the target is
	 * null. The count, or its percentage, is compared using GREATER_THAN_OR_EQUALS, LESS_THAN,
	 * GREATER_THAN or EQUALS; other operators fail.
	 */
	private static boolean checkGroupVotesRule(Asset asset, Rule rule, Map<Integer, Integer> reviwerGroupCounts, StateConfiguration stateConfig) {
		boolean ret = false;
		
		List<Link<StateHistory>> votingHistory = asset.getStateHistories();
		if (votingHistory == null || votingHistory.size() == 0) return false;
		
		// only an active state history is checked
		if (!votingHistory.get(0).getValue().isActive()) return false;
			
		if (true) {
			StateHistory history = votingHistory.get(0).getValue();
			
			String groupid = rule.getStringValue();
			int numberValue = rule.getIntegerValue();
			
			int groupVotes = 0;
			
			
			// Group membership of a vote is decided by the identifier taken from its group href,
			// compared as a string with the rule value.
			if (groupid != null && groupid.length() != 0) { // filter by group
				for (Vote vote : history.getVotes()) {
					if (!vote.isWithdrawn() && vote.isSetUserGroup()) {
						// identifier is taken from the href
						String id = JAXBLinksUtil.getUserGroupIdentifier(vote.getUserGroup().getHref());
						if (groupid.equals(String.valueOf(id))) {
							if (rule.getTarget() != null && rule.getTarget().equals(vote.getChoice().getValue())) {
								groupVotes++;
							}
							else if (rule.getTarget() == null) {
								groupVotes++;
							}
						}
					}
				}
			}
			else { // not filtered by group
				for (Vote vote : history.getVotes()) {
					if (!vote.isWithdrawn() && !vote.isSetUserGroup()) {
						if (rule.getTarget() != null && rule.getTarget().equals(vote.getChoice().getValue())) {
							groupVotes++;
						}
						else if (rule.getTarget() == null) {
							groupVotes++;
						}
					}
				}
			}
			
			
			int percentage = 0;
			boolean isPercentage = (rule.getValueDisplayName() != null && rule.getValueDisplayName().indexOf("%") > 0);
			if (isPercentage) {
				int totalVotes = 0;
				
				if (groupid == null || groupid.length() == 0) { // not filtered by group
					// Without a group, the denominator is the number of vote-allowed individual
					// reviewers, so the state configuration is looked up only if the caller passed
					// none.
					if (stateConfig == null) {
						stateConfig = getStateConfiguration(asset.getLifecycle().getValue(), asset.getState());
					}
					for (Reviewer reviewer : stateConfig.getReviewers()) {
						if (reviewer.isVoteAllowed() && reviewer.getUserGroup() == null) {
							totalVotes++;
						}
					}
				}
				else { // filtered by group
					try {
						// With a group, the denominator is its member count from the map; a
						// non-numeric identifier is logged and leaves the total at 0, which yields
						// 100%.
						Integer groupSize = reviwerGroupCounts.get(new Integer(groupid));
						if (groupSize != null) {
							totalVotes = groupSize;
						}
					} catch (NumberFormatException e) {
						System.err.println("Unable to parse group ID from " + groupid);
					}
				}
				
				if (totalVotes == 0) {
					percentage = 100;
				}
				else {
					// Truncated percentage: 3 votes in a group of 4 gives 75, while 1 of 3 gives
					// 33.
					percentage = groupVotes == 0 ? 0 : (int)(1.0 * groupVotes / totalVotes * 100);
				}
			}

			if (RuleOperator.GREATER_THAN_OR_EQUALS.equals(rule.getOperator())) {
				ret = isPercentage ? percentage >= numberValue : groupVotes >= numberValue;
			}
			else if (RuleOperator.LESS_THAN.equals(rule.getOperator())) {
				ret = isPercentage ? percentage < numberValue : groupVotes < numberValue;
			}
			else if (RuleOperator.GREATER_THAN.equals(rule.getOperator())) {
				ret = isPercentage ? percentage > numberValue : groupVotes > numberValue;
			}
			else if (RuleOperator.EQUALS.equals(rule.getOperator())) {
				ret = isPercentage ? percentage == numberValue : groupVotes == numberValue;
			}
		}
		
		return ret;
	}
	

	/**
	 * Only LESS_THAN, GREATER_THAN and EQUALS produce text, and the group shown is the rule's
	 * target.
	 */
	private static String createGroupVotesRuleDisplay(Rule rule) {
		String ret = null;
		
		String groupid = rule.getTarget();

		if (RuleOperator.LESS_THAN.equals(rule.getOperator())) {
			ret = "Less than " + rule.getIntegerValue() + " voters in " + groupid + " have voted";
		}
		else if (RuleOperator.GREATER_THAN.equals(rule.getOperator())) {
			ret = "More than " + rule.getIntegerValue() + " voters in " + groupid + " have voted";
		}
		else if (RuleOperator.EQUALS.equals(rule.getOperator())) {
			ret = rule.getIntegerValue() + " voters in " + groupid + " have voted";
		}
		
		return ret;
	}
	

	/**
	 * Only EQUALS and NOT_EQUALS produce text; other operators fall back to the invalid-rule
	 * message.
	 */
	private static String createCategorizationRuleDisplay(Rule rule) {
		String ret = null;

		if (RuleOperator.EQUALS.equals(rule.getOperator())) {
			ret = "Asset is categorized as " + rule.getStringValue();
		}
		else if (RuleOperator.NOT_EQUALS.equals(rule.getOperator())) {
			ret = "Asset is not categorized as " + rule.getStringValue();
		}
		
		return ret;
	}
	
	/**
	 * Splits a stored "workflow/state" id into {workflow, state}. "wf1/s2" gives {"wf1","s2"} and
	 * "/s2" gives {LEGACY_WORKFLOW_ID,"s2"}. Null, "s2" or "wf1/" (trailing empty parts are
	 * dropped by split) give {LEGACY_WORKFLOW_ID,""}.
	 */
	public static String[] getWorkflowAndStateId(String datatebaseStateWFId){
		String retVal[] = {JAXBLinksUtil.LEGACY_WORKFLOW_ID, ""}; //$NON-NLS-1$

		if (datatebaseStateWFId != null){
			String[] stateWorkflowJazzId = datatebaseStateWFId.split("/"); //$NON-NLS-1$
			if (stateWorkflowJazzId.length == 2){
				if (stateWorkflowJazzId[0].length() > 0){
					retVal[0] = stateWorkflowJazzId[0];
				}
				retVal[1] = stateWorkflowJazzId[1];
			}
			else {
				retVal[1] = ""; //$NON-NLS-1$
			}
		}
		return retVal;
	}
	
	/**
	 * Exact, case-sensitive match on the legacy state name; any name not listed gets the
	 * review-style icon path rather than an empty string.
	 */
	public static String getLegacyStateIcon(String legacyStateName){
		String iconUrl = ""; //$NON-NLS-1$
		if (legacyStateName.equals("Draft")){ //$NON-NLS-1$
			iconUrl = "/theme/images/icons/obj16/draft_state.gif"; //$NON-NLS-1$
		}
		else if (legacyStateName.equals("Plan review")){ //$NON-NLS-1$
			iconUrl = "/theme/images/icons/obj16/in_review_state.gif"; //$NON-NLS-1$
		}
		else if (legacyStateName.equals("Review")){ //$NON-NLS-1$
			iconUrl = "/theme/images/icons/obj16/review_state.gif"; //$NON-NLS-1$
		}
		else if (legacyStateName.equals("Evaluate review")){ //$NON-NLS-1$
			iconUrl = "/theme/images/icons/obj16/evaluate_state.gif"; //$NON-NLS-1$
		}
		else if (legacyStateName.equals("Approved")){ //$NON-NLS-1$
			iconUrl = "/theme/images/icons/obj16/approve_state.gif"; //$NON-NLS-1$
		}
		else if (legacyStateName.equals("Retired")){ //$NON-NLS-1$
			iconUrl = "/theme/images/icons/obj16/retired_state.gif"; //$NON-NLS-1$
		}
		else if (legacyStateName.equals("As is")){ //$NON-NLS-1$
			iconUrl = "/theme/images/icons/obj16/asis_state.gif"; //$NON-NLS-1$
		}
		else if (legacyStateName.equals("Archived")){ //$NON-NLS-1$
			iconUrl = "/theme/images/icons/obj16/archive_state.gif"; //$NON-NLS-1$
		}
		else {
			iconUrl = "/theme/images/icons/obj16/cq_review_state.gif"; //$NON-NLS-1$
		}
		return iconUrl;
	}
	
	
	/**
	 * Returns the first exit condition whose action href yields an identifier equal to actionId,
	 * or null when none matches.
	 */
	public static ExitCondition getExitCondition(StateConfiguration stateConfig, String actionId) {
		ExitCondition ret = null;
		
		for (int i = 0; i < stateConfig.getExitConditions().size(); i++) {
			String id = JAXBLinksUtil.getActionIdentifier(stateConfig.getExitConditions().get(i).getAction().getHref());
			if (id.equals(actionId)) {
				ret = stateConfig.getExitConditions().get(i);
				break;
			}
		}
		
		return ret;
	}

	/**
	 * Derives the action identifier from the link and delegates to the identifier overload, so the
	 * link's cached value is not used.
	 */
	public static ExitCondition getExitCondition(StateConfiguration stateConfig, Link<Action> action) {
		String id = JAXBLinksUtil.getActionIdentifier(action);
		return getExitCondition(stateConfig, id);
	}
}
