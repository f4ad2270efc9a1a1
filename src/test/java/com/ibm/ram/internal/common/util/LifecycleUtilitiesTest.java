/*
 * Tests LifecycleUtilities against a lifecycle unmarshalled from inline XML and the sample asset
 * from AssetXmlTest, both read through the JAXB context that AssetXmlTest supplies. The first test
 * follows the path a caller takes: find the state configuration for the asset's state link, pick
 * an exit condition by action name, then evaluate its rule against the asset. The other tests
 * build single rules from XML fragments through rule, to check the NOT compound operator and the
 * display text of vote rules.
 */
package com.ibm.ram.internal.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.internal.jaxb.Asset;
import com.ibm.ram.internal.jaxb.AssetXmlTest;
import com.ibm.ram.internal.jaxb.ExitCondition;
import com.ibm.ram.internal.jaxb.Lifecycle;
import com.ibm.ram.internal.jaxb.Rule;
import com.ibm.ram.internal.jaxb.StateConfiguration;

import java.io.StringReader;
import java.util.Collections;

import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

public class LifecycleUtilitiesTest {

	/**
	 * A lifecycle whose review state can be left by "approve" when the asset is a Component and by
	 * "publish" when it is categorized as Java.
	 */
	private static final String LIFECYCLE_XML = "<ram:lifecycle xmlns:ram=\"http://jazz.net/xmlns/ecalm/ram/internal/v7.2\">"
			+ "<name>Review</name>"
			+ "<stateConfiguration>"
			+ "<exitCondition><rule><type>ASSET_TYPE</type><operator>EQUALS</operator><stringValue>Component</stringValue></rule>"
			+ "<action href=\"internal/actions/wf1/approve\"/></exitCondition>"
			+ "<exitCondition><rule><type>CATEGORIZATION</type><operator>EQUALS</operator><stringValue>cs#Java</stringValue></rule>"
			+ "<action href=\"internal/actions/wf1/publish\"/></exitCondition>"
			+ "<state href=\"internal/states/wf1/review\"/>"
			+ "</stateConfiguration>"
			+ "</ram:lifecycle>";

	@Test
	public void exitRulesOfTheAssetsStateAreEvaluated() throws Exception {
		// The sample asset has type Component and categories cs%23Python and cs%23Tools, which
		// URL-decode to cs#Python and cs#Tools; these values decide the two rule outcomes below.
		Asset asset = AssetXmlTest.read(AssetXmlTest.ASSET_XML);
		Lifecycle lifecycle = AssetXmlTest.context().createUnmarshaller()
				.unmarshal(new StreamSource(new StringReader(LIFECYCLE_XML)), Lifecycle.class).getValue();

		// The asset's state link finds its configuration by href.
		StateConfiguration config = LifecycleUtilities.getStateConfiguration(lifecycle, asset.getState());
		// assertSame checks identity, so the returned configuration is the element held in the
		// lifecycle's own list, not a copy.
		assertSame(lifecycle.getStateConfigurations().get(0), config);

		// The two exit conditions differ only in the last segment of their action href, so that
		// segment is what the name given here has to match.
		ExitCondition approve = LifecycleUtilities.getExitCondition(config, "approve");
		ExitCondition publish = LifecycleUtilities.getExitCondition(config, "publish");
		// The approve rule holds because the asset's type is Component.
		assertTrue(LifecycleUtilities.checkRule(asset, approve.getRule(), Collections.<Integer, Integer>emptyMap()));
		// The publish rule fails because the asset is categorized under cs#Python and cs#Tools,
		// not cs#Java.
		assertFalse(LifecycleUtilities.checkRule(asset, publish.getRule(), Collections.<Integer, Integer>emptyMap()));
	}

	/**
	 * Wraps a fragment in an unqualified rule element and unmarshals it with the declared type
	 * Rule, which JAXB allows whatever the root element name is.
	 */
	private static Rule rule(String xml) throws Exception {
		return AssetXmlTest.context().createUnmarshaller().unmarshal(new StreamSource(new StringReader("<rule>" + xml + "</rule>")), Rule.class).getValue();
	}

	/**
	 * Opens an ASSET_TYPE EQUALS child rule; callers append the type name and close stringValue
	 * and childRule themselves.
	 */
	private static final String TYPE_IS = "<childRule><type>ASSET_TYPE</type><operator>EQUALS</operator><stringValue>";

	@Test
	public void notRuleHoldsWhenNoChildHolds() throws Exception {
		Asset asset = AssetXmlTest.read(AssetXmlTest.ASSET_XML);
		String not = "<type>COMPOUND</type><operator>NOT</operator>";
		// The asset is neither A nor B, so no child holds and the NOT rule is true. These rules
		// are also evaluated with null as the third argument.
		assertTrue(LifecycleUtilities.checkRule(asset, rule(not + TYPE_IS + "A</stringValue></childRule>" + TYPE_IS + "B</stringValue></childRule>"), null));
		// A single child that holds, type Component, is enough to make NOT false.
		assertFalse(LifecycleUtilities.checkRule(asset, rule(not + TYPE_IS + "Component</stringValue></childRule>"), null));
	}

	@Test
	public void targetVoteRuleDisplaysTheVote() throws Exception {
		// With a target, the text names the user. booleanValue true gives approval and false gives
		// rejection, and leaving booleanValue out gives the not-voted text.
		String vote = "<type>INDIVIDUAL_VOTES</type><operator>EQUALS</operator><target>bob</target>";
		assertEquals("User bob voted approval", LifecycleUtilities.createRuleDisplayString(rule(vote + "<booleanValue>true</booleanValue>")));
		assertEquals("User bob voted rejection", LifecycleUtilities.createRuleDisplayString(rule(vote + "<booleanValue>false</booleanValue>")));
		assertEquals("User bob has not voted", LifecycleUtilities.createRuleDisplayString(rule(vote)));
	}
}
