/*
 * Lays out attribute configurations in two visible columns and a hidden one. Each column is an
 * owned, lazily created list whose entries are single attribute constraints or sections holding
 * more constraints. The reflective feature methods map each column's ID to its list and pass other
 * IDs to the superclass. An inner iterator flattens all three columns, and the constraints inside
 * their sections, into one sequence, and can skip constraints whose attribute name is a defined
 * attribute URI. isEmpty compares the grouping structurally with the factory's shared empty
 * grouping.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.Attribute751Grouping;
import com.ibm.ram.common.emf.AttributeConfig;
import com.ibm.ram.common.emf.AttributeConstraint;
import com.ibm.ram.common.emf.AttributeSection;
import com.ibm.ram.common.emf.EMFFactory;
import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.util.IterableIterator;
import com.ibm.ram.defaultprofile.util.Utilities;

import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

public class Attribute751GroupingImpl extends ConstraintGroupingImpl implements Attribute751Grouping {
	protected EList column1;

	protected EList column2;

	protected EList hiddenColumn;

	/**
	 * Walks column1, column2 and the hidden column, descending into sections.
	 */
	private class ConstraintsIterator implements IterableIterator<AttributeConstraint> {
		/**
		 * Stage 1 to 3 while walking column1, column2 and the hidden column in that order, 4 once
		 * all are done; 0 only before the constructor's first setupCol.
		 */
		private int onCol = 0;

		private ListIterator<AttributeConfig> colItr;

		/**
		 * Non-null only while walking the constraints of one section found in the current column.
		 */
		private ListIterator<AttributeConstraint> sectionItr;

		private final boolean includeDefinedConstraints;
		
		/**
		 * Set by next so that remove can refuse to delete a defined constraint returned when those
		 * are included.
		 */
		private boolean lastNextWasDefinedConstraint;

		private ConstraintsIterator(boolean includeDefinedConstraints) {
			this.includeDefinedConstraints = includeDefinedConstraints;
			setupCol();
		}

		// Moves to the next column that exists; unset columns fall through.
		private void setupCol() {
			// Only a null field is skipped; an existing but empty column still gets an iterator,
			// which hasNext finds exhausted and then advances past. Resetting the section iterator
			// makes the new column start at its top level.
			switch (onCol) {
			case 0:
				onCol = 1;
				if (column1 != null) {
					colItr = getColumn1().listIterator();
					break;
				}
			case 1:
				onCol = 2;
				if (column2 != null) {
					colItr = getColumn2().listIterator();
					break;
				}
			case 2:
				onCol = 3;
				if (hiddenColumn != null) {
					colItr = getHiddenColumn().listIterator();
					break;
				}
			default:
				onCol = 4;
				colItr = null;
				break;
			}
			sectionItr = null;
		}

		public Iterator<AttributeConstraint> iterator() {
			return this;
		}

		public boolean hasNext() {
			// Looks ahead by calling next and stepping back with previous, so the following next
			// returns the same element; a defined constraint being skipped is consumed instead and
			// the loop retries. Example: column1 holding constraint A then a section with c1,
			// column2 unset, hidden holding B yields A, c1, B; then setupCol reaches stage 4 with
			// a null column iterator and hasNext returns false.
			ATT: while (true) {
				if (sectionItr != null) {
					if (sectionItr.hasNext()) {
						if (!includeDefinedConstraints) {
							AttributeConstraint next = sectionItr.next();
							if (Utilities.isDefinedAttributeURI(next.getAttributeName())) {
								continue ATT;		
							}
							sectionItr.previous();
						}
						return true;
					} else {
						sectionItr = null;
					}
				}

				if (colItr == null) {
					return false;
				}

				if (colItr.hasNext()) {
					AttributeConfig next = colItr.next();
					// A section is never returned itself; its constraint list becomes the inner
					// iterator and the loop continues. Any other entry is cast to
					// AttributeConstraint.
					if (next instanceof AttributeSection) {
						sectionItr = ((AttributeSection)next).getConstraints().listIterator();
					} else if (!includeDefinedConstraints && Utilities.isDefinedAttributeURI(((AttributeConstraint)next).getAttributeName())) {
						// Skip defined constraints
					} else {
						colItr.previous();
						return true;
					}
				} else {
					setupCol();
				}
			}
		}

		public AttributeConstraint next() {
			// hasNext has left the active iterator just before the element to return, so whichever
			// iterator is non-null supplies it.
			if (hasNext()) {
				AttributeConstraint result;
				if (sectionItr != null) {
					result = (sectionItr.next());
				} else {
					result = ((AttributeConstraint)colItr.next());
				}
				// Can only be true when defined constraints are included, since otherwise they are
				// never returned.
				lastNextWasDefinedConstraint = includeDefinedConstraints && Utilities.isDefinedAttributeURI(result.getAttributeName());
				return result;
			}
			throw new NoSuchElementException();
		}

		/**
		 * Removes from the section list while inside a section, otherwise from the column list; a
		 * defined constraint returned earlier is refused with IllegalStateException.
		 */
		public void remove() {
			if (lastNextWasDefinedConstraint) {
				throw new IllegalStateException("Cannot remove a system constraint.");
			} else if (sectionItr != null) {
				sectionItr.remove();
			} else if (colItr != null) {
				colItr.remove();
			} else {
				throw new IllegalStateException();
			}
		}
	}

	protected Attribute751GroupingImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EMFPackage.Literals.ATTRIBUTE751_GROUPING;
	}

	/**
	 * Created on first access only; setupCol checks the field directly, so iterating never creates
	 * a column.
	 */
	public EList getColumn1() {
		if (column1 == null) {
			column1 = new EObjectContainmentEList(AttributeConfig.class, this,
					EMFPackage.ATTRIBUTE751_GROUPING__COLUMN1);
		}
		return column1;
	}

	public EList getColumn2() {
		if (column2 == null) {
			column2 = new EObjectContainmentEList(AttributeConfig.class, this,
					EMFPackage.ATTRIBUTE751_GROUPING__COLUMN2);
		}
		return column2;
	}

	public EList getHiddenColumn() {
		if (hiddenColumn == null) {
			hiddenColumn = new EObjectContainmentEList(AttributeConfig.class,
					this, EMFPackage.ATTRIBUTE751_GROUPING__HIDDEN_COLUMN);
		}
		return hiddenColumn;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case EMFPackage.ATTRIBUTE751_GROUPING__COLUMN1:
			return ((InternalEList) getColumn1()).basicRemove(otherEnd, msgs);
		case EMFPackage.ATTRIBUTE751_GROUPING__COLUMN2:
			return ((InternalEList) getColumn2()).basicRemove(otherEnd, msgs);
		case EMFPackage.ATTRIBUTE751_GROUPING__HIDDEN_COLUMN:
			return ((InternalEList) getHiddenColumn())
					.basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case EMFPackage.ATTRIBUTE751_GROUPING__COLUMN1:
			return getColumn1();
		case EMFPackage.ATTRIBUTE751_GROUPING__COLUMN2:
			return getColumn2();
		case EMFPackage.ATTRIBUTE751_GROUPING__HIDDEN_COLUMN:
			return getHiddenColumn();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Each case replaces a column by clearing it and adding every element of newValue, which must
	 * be a Collection.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case EMFPackage.ATTRIBUTE751_GROUPING__COLUMN1:
			getColumn1().clear();
			getColumn1().addAll((Collection) newValue);
			return;
		case EMFPackage.ATTRIBUTE751_GROUPING__COLUMN2:
			getColumn2().clear();
			getColumn2().addAll((Collection) newValue);
			return;
		case EMFPackage.ATTRIBUTE751_GROUPING__HIDDEN_COLUMN:
			getHiddenColumn().clear();
			getHiddenColumn().addAll((Collection) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case EMFPackage.ATTRIBUTE751_GROUPING__COLUMN1:
			getColumn1().clear();
			return;
		case EMFPackage.ATTRIBUTE751_GROUPING__COLUMN2:
			getColumn2().clear();
			return;
		case EMFPackage.ATTRIBUTE751_GROUPING__HIDDEN_COLUMN:
			getHiddenColumn().clear();
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case EMFPackage.ATTRIBUTE751_GROUPING__COLUMN1:
			return column1 != null && !column1.isEmpty();
		case EMFPackage.ATTRIBUTE751_GROUPING__COLUMN2:
			return column2 != null && !column2.isEmpty();
		case EMFPackage.ATTRIBUTE751_GROUPING__HIDDEN_COLUMN:
			return hiddenColumn != null && !hiddenColumn.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Iterate over all of the AttributeConstraints in this grouping. 
	 * 
	 * @param includeDefinedConstraints If set to false defined constraints will be skipped.
	 */
	public IterableIterator<AttributeConstraint> getConstraintsIterator(boolean includeDefinedConstraints) {
		return new ConstraintsIterator(includeDefinedConstraints);
	}
	
	/**
	 * True when this grouping equals the factory's empty grouping.
	 */
	public boolean isEmpty() {
		// EcoreUtil.equals compares the two objects' features and contained objects structurally,
		// so any column entry or superclass value that differs from the shared empty grouping
		// makes the result false. The factory instance must be an EMFFactoryImpl for the cast to
		// succeed.
		return EcoreUtil.equals(((EMFFactoryImpl) EMFFactory.eINSTANCE).empty751Grouping, this);
	}

}
