package com.ibm.ram.internal.scm.clearcase.ucm;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * A utility class for working with baselines.
 * 
 */
public class BaseLineUtilities {

	/**
	 * Gets the non-composite baselines whose component is a dependency of a
	 * composite baseline but which are not themselves part of that composite.
	 * 
	 * @param compositeAndIndependantBLs
	 *            all baselines that are part of a composite and those that are
	 *            by them self
	 * @return a list of baselines that are not the same as any that exist in a
	 *         composite
	 */
	public static BaseLine[] getNewerBaselinesThanInComposite(
			BaseLine[] compositeAndIndependantBLs) {
		/**
		 * steps: 1. get the top level components for each non composite baseline
		 * 2. get the dependancies for the composite baselines 3. for each of
		 * the dependant baselines match those to the top level components 4.
		 * check to see if the exact dependant baseline exists. 5. if it doesn't
		 * exist add it to a list 6. return list
		 */
		ArrayList<BaseLine> matches = new ArrayList<BaseLine>();
		// get a list of the composite baselines
		BaseLine[] compositeBaselines = getOnlyCompositeBaseLines(compositeAndIndependantBLs);
		// Both helpers drop null entries. A null input array throws NullPointerException here.
		BaseLine[] noncompositeBaselines = getOnlyNonCompositeBaseLines(compositeAndIndependantBLs);

		// loop through the composite baselines looking for components that
		// match with the baselines
		for (int i = 0; i < compositeBaselines.length; i++) {
			// look at the self componets singular baselines and match it to
			// baselines in the dependancy list
			ArrayList dependantComponents = getDependantComponentListFromCompositeBL(compositeBaselines[i]);

			// Loop through all baselines looking for components that match
			for (int j = 0; j < noncompositeBaselines.length; j++) {
				// Equality against the component selectors taken from the "(...)" part of each
				// depends-on line.
				String component = noncompositeBaselines[j].getComponent();
				boolean componentsMatch = dependantComponents
						.contains(component);
				// found a new component look up to see if the same baseline
				// exists in the composite
				if (componentsMatch) {
					// next check to determine if the singular baseline already
					// exists in the composite or not
					String[] dependantSelectors = getDependantBLSelectorsFromCompositeBL(compositeBaselines[i]);
					// Reset for each pair. A non-composite matching the components of several
					// composites can be added once per composite, so the result may hold
					// duplicates.
					boolean baselineInComposite = false;

					// check if the existing singular baseline component matches
					// the composite depenedency
					for (int k = 0; k < dependantSelectors.length; k++) {
						// Matching is an equality test of "name@..." against each dependant
						// selector's first token. See selectorMatchesBaseLine.
						boolean foundMatch = selectorMatchesBaseLine(
								dependantSelectors[k],
								noncompositeBaselines[j]);
						if (foundMatch) {
							baselineInComposite = true;
							break;
						}
					}

					// add to list if it doesn't exist as part of the composite
					// yet
					if (baselineInComposite == false) {
						matches.add(noncompositeBaselines[j]);
					}
				}
			}
		}
		// Order follows the composites first, then the non-composite input order within each.
		return matches.toArray(new BaseLine[matches.size()]);
	}

	/**
	 * Gets all the composite baselines only given a mixed array of composite
	 * and non-composite
	 * 
	 * @param baselines
	 *            a list of baselines that may contain composite and
	 *            non-composite baselines
	 * @return a list of baselines that are composite baselines only
	 */
	public static BaseLine[] getOnlyCompositeBaseLines(BaseLine[] baselines) {
		ArrayList<BaseLine> matches = new ArrayList<BaseLine>();

		for (int i = 0; i < baselines.length; i++) {
			// Null entries are skipped, and input order is kept.
			if (baselines[i] != null && baselines[i].isComposite()) {
				matches.add(baselines[i]);
			}
		}

		return matches.toArray(new BaseLine[matches.size()]);
	}

	/**
	 * Gets only baselines that represent a composite or just a single baseline
	 * that doesn't have a parent baseline
	 * 
	 * @param allBaselines
	 * @return
	 */
	public static BaseLine[] getCompositeAndIndependantBaseLines(
			BaseLine[] allBaselines) {
		ArrayList<BaseLine> matches = new ArrayList<BaseLine>();

		// Dependants are gathered from every composite. A non-composite is dropped if any
		// composite in the array lists it.
		BaseLine[] compositeBLs = getOnlyCompositeBaseLines(allBaselines);
		String[] dependantBLSelectors = getDependantBaseLineSelectors(compositeBLs);
		for (int i = 0; i < allBaselines.length; i++) {
			if (allBaselines[i] != null) {
				if (allBaselines[i].isComposite()) {
					matches.add(allBaselines[i]);
				} else {
					// determine if the baseline exists as part of a composite
					boolean isDependant = isBaselinePartOfComposite(
							allBaselines[i], dependantBLSelectors);

					// Null entries are skipped, and composites are always kept.
					if (!isDependant) {
						matches.add(allBaselines[i]);
					}
				}
			}
		}
		return matches.toArray(new BaseLine[matches.size()]);
	}

	/**
	 * gets the non-composite baselines only
	 * 
	 * @param baselines
	 * @return
	 */
	public static BaseLine[] getOnlyNonCompositeBaseLines(BaseLine[] baselines) {
		ArrayList<BaseLine> matches = new ArrayList<BaseLine>();

		for (int i = 0; i < baselines.length; i++) {
			// Null entries are skipped, and input order is kept.
			if (baselines[i] != null && !baselines[i].isComposite()) {
				matches.add(baselines[i]);
			}
		}

		return matches.toArray(new BaseLine[matches.size()]);
	}

	/**
	 * Gets an array of depend on baseline selectors found in an array of
	 * composite baselines
	 * 
	 * @param compositeBLs
	 *            an array of composite baselines
	 * @return an array of selectors from the dependancy list
	 */
	public static String[] getDependantBaseLineSelectors(BaseLine[] compositeBLs) {
		ArrayList<String> matches = new ArrayList<String>();

		for (int i = 0; i < compositeBLs.length; i++) {
			if (compositeBLs[i] != null && compositeBLs[i].isComposite()) {
				// Whole depends-on lines are added, not just their first token. Callers compare
				// only the first token, so the extra component text does no harm.
				String[] depSelectors = compositeBLs[i].getDependsOn();
				if (depSelectors != null) {
					for (int j = 0; j < depSelectors.length; j++) {
						matches.add(depSelectors[j]);
					}
				}
			}
		}

		return matches.toArray(new String[matches.size()]);
	}

	/**
	 * Tests to see if the passed in baseline already exists as part of a
	 * composite.
	 * 
	 * @param baseline
	 * @param dependantBLSelectors
	 * @return TRUE if the baseline is part of a composite, FALSE if the
	 *         baseline is not part of a composite
	 */
	public static boolean isBaselinePartOfComposite(BaseLine baseline,
			String[] dependantBLSelectors) {
		boolean isDependant = false;
		// An empty selector array returns false.
		for (int j = 0; j < dependantBLSelectors.length; j++) {
			boolean baselineMatches = selectorMatchesBaseLine(
					dependantBLSelectors[j], baseline);
			if (baselineMatches) {
				isDependant = true;
				break;
			}
		}
		return isDependant;
	}

	/**
	 * Determines if a baseline selector matches a baseline
	 * 
	 * @param selector
	 *            the string version of the selector
	 * @param baseline
	 *            the baseline object
	 * @return
	 */
	public static boolean selectorMatchesBaseLine(String selector,
			BaseLine baseline) {
		boolean match = false;
		if (selector != null && baseline != null) {
			String baselineSelector = constructBaselineSelector(baseline);
			// Equality against the first token, so the dependency line may carry trailing
			// text such as the parenthesised component.
			StringTokenizer tokenizer = new StringTokenizer(selector);
			if (tokenizer.hasMoreTokens()
					&& tokenizer.nextToken().equals(baselineSelector)) {
				match = true;
			}
		}
		return match;
	}

	/**
	 * Constructs a ClearCase baseline selecto from the parsed baseline object.
	 * 
	 * @param baseline
	 * @return
	 */
	public static String constructBaselineSelector(BaseLine baseline) {
		if (baseline != null) {
			// String.valueOf turns a null baseline name into "null" instead of throwing.
			return new StringBuilder(String.valueOf(baseline.getBaselineName())).append("@")
					.append(ClearcaseUCMManager.parsePVOBNameFromSelector(
							baseline.getComponent())).toString();
		}
		// A null baseline gives null, and selectorMatchesBaseLine never reaches here with one.
		return null;
	}

	/**
	 * Gets an array of dependant baseline selectors that exits in a composite.
	 * The selectors are of the form: depdendantbl_name@/component_vob
	 * 
	 * @param compositeBL
	 *            a composite baseline
	 * @return an array of dependant baseline selectos
	 */
	public static String[] getDependantBLSelectorsFromCompositeBL(
			BaseLine compositeBL) {
		ArrayList<String> matches = new ArrayList<String>();

		if (compositeBL != null && compositeBL.isComposite()) {
			// A null getDependsOn() result throws NullPointerException in the loop below.
			String[] dependsOn = compositeBL.getDependsOn();
			for (int i = 0; i < dependsOn.length; i++) {
				String currentLine = dependsOn[i];
				// Splits on whitespace, and the first token is the baseline selector. A blank line
				// throws NoSuchElementException.
				StringTokenizer tokenizer = new StringTokenizer(currentLine);
				matches.add(tokenizer.nextToken());
			}
		}

		return matches.toArray(new String[matches.size()]);
	}

	/**
	 * Gets the depenadcy string array.
	 * 
	 * @see ClearcaseUCMManager#parsePVOBNameFromSelector(String)
	 * @param compositeBL
	 * @return
	 */
	public static String[] getDependantComponentSelectorsFromCompositeBL(
			BaseLine compositeBL) {
		// The raw list holds only Strings, so the cast to String[] holds.
		ArrayList matches = getDependantComponentListFromCompositeBL(compositeBL);
		return (String[]) matches.toArray(new String[matches.size()]);
	}

	/**
	 * Gets a list component names that exist in a composite.
	 * 
	 * @param compositeBL
	 * @return
	 */
	public static ArrayList getDependantComponentListFromCompositeBL(
			BaseLine compositeBL) {
		ArrayList matches = new ArrayList();

		if (compositeBL != null && compositeBL.isComposite()) {
			String[] dependsOn = compositeBL.getDependsOn();

			for (int i = 0; i < dependsOn.length; i++) {
				String currentLine = dependsOn[i];
				StringTokenizer tokenizer = new StringTokenizer(currentLine);
				// The first token is the baseline selector and is skipped. A line with only one
				// token throws NoSuchElementException on the next call.
				tokenizer.nextToken();

				String parenthesizedComponent = tokenizer.nextToken();
				// The second token must be wrapped in parentheses, otherwise the line is skipped.
				// For example, "bl1@/pv (comp@/pv)" yields "comp@/pv".
				if (parenthesizedComponent.charAt(0) == '('
						&& parenthesizedComponent
								.charAt(parenthesizedComponent.length() - 1) == ')') {
					String componentSelector = parenthesizedComponent
							.substring(1, parenthesizedComponent.length() - 1);
					matches.add(componentSelector);
				}
			}
			return matches;
		}

		return matches;
	}
}
