package com.calrario.common.methodexecution;

import com.google.common.base.Strings;
import com.google.common.collect.Iterables;

import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * Describes one registered execution: when it started, its class, its lifetime category, its
 * parameters and its thread. lastCheckedDate is set to creationDate and has no setter, so the two
 * always hold the same Date. toString builds a compact log line showing at most three parameters.
 * equals and hashCode both use all six fields.
 */
public final class MethodParameters {

	public enum LifeTime {
		SHORT, LONG
	}

	private final Date creationDate;
	/**
	 * Always the same Date object as creationDate. The checker measures age from it.
	 */
	private final Date lastCheckedDate;
	private final Class<?> invokedClass;
	private final LifeTime lifeTime;
	/**
	 * Stores the caller's map as given, so later changes the caller makes to it show up in
	 * toString, equals and hashCode. It may be null.
	 */
	private final Map<String, String> parameters;
	private final String threadName;

	public MethodParameters(Date creationDate, Class<?> invokedClass, LifeTime lifeTime, Map<String, String> parameters, String threadName) {
		this.creationDate = creationDate;
		this.lastCheckedDate = creationDate;
		this.invokedClass = invokedClass;
		this.lifeTime = lifeTime;
		this.parameters = parameters;
		this.threadName = threadName;
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();

		stringBuilder.append("ThreadId: ").append(threadName);
		stringBuilder.append(", invoked class: ").append(invokedClass.getSimpleName());
		stringBuilder.append(", invoked at: ").append(creationDate);
		stringBuilder.append(", lifetime: ").append(lifeTime);

		// When parameters is null, the whole parameters section is left out.
		if (parameters != null) {
			stringBuilder.append(", parameters: {");

			Set<String> keySet = parameters.keySet();
			// Shows only the first three keys in the map's iteration order, with null values
			// printed as empty strings. Example: with keys a, b, c, d, e this produces "{a: 1, b:
			// 2, c: 3,  (... size=5)}". With three or fewer keys the trailing ", " stays before
			// the brace, as in "{a: 1, }".
			for (String key : Iterables.limit(keySet, 3)) {
				String value = parameters.get(key);
				stringBuilder.append(key).append(": ").append(Strings.nullToEmpty(value)).append(", ");
			}
			stringBuilder.append(keySet.size() > 3 ? " (... size=" + keySet.size() + ")" : "");

			stringBuilder.append("}");
		}

		stringBuilder.append(".");

		return stringBuilder.toString();
	}

	/**
	 * @return the creationDate
	 */
	public Date getCreationDate() {
		return creationDate;
	}

	/**
	 * @return the lastCheckedDate
	 */
	public Date getLastCheckedDate() {
		return lastCheckedDate;
	}

	/**
	 * @return the invokedClass
	 */
	public Class<?> getInvokedClass() {
		return invokedClass;
	}

	/**
	 * @return the lifeTime
	 */
	public LifeTime getLifeTime() {
		return lifeTime;
	}

	/**
	 * @return the parameters
	 */
	public Map<String, String> getParameters() {
		return parameters;
	}

	/**
	 * @return the threadName
	 */
	public String getThreadName() {
		return threadName;
	}

	/**
	 * Compares all six fields, treating two nulls as equal. Entries for the same thread and class
	 * registered at different times are therefore not equal.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof MethodParameters)) {
			return false;
		}
		final MethodParameters other = (MethodParameters) o;
		final Object this$creationDate = this.getCreationDate();
		final Object other$creationDate = other.getCreationDate();
		if (this$creationDate == null ? other$creationDate != null : !this$creationDate.equals(other$creationDate)) {
			return false;
		}
		final Object this$lastCheckedDate = this.getLastCheckedDate();
		final Object other$lastCheckedDate = other.getLastCheckedDate();
		if (this$lastCheckedDate == null ? other$lastCheckedDate != null : !this$lastCheckedDate.equals(other$lastCheckedDate)) {
			return false;
		}
		final Object this$invokedClass = this.getInvokedClass();
		final Object other$invokedClass = other.getInvokedClass();
		if (this$invokedClass == null ? other$invokedClass != null : !this$invokedClass.equals(other$invokedClass)) {
			return false;
		}
		final Object this$lifeTime = this.getLifeTime();
		final Object other$lifeTime = other.getLifeTime();
		if (this$lifeTime == null ? other$lifeTime != null : !this$lifeTime.equals(other$lifeTime)) {
			return false;
		}
		final Object this$parameters = this.getParameters();
		final Object other$parameters = other.getParameters();
		if (this$parameters == null ? other$parameters != null : !this$parameters.equals(other$parameters)) {
			return false;
		}
		final Object this$threadName = this.getThreadName();
		final Object other$threadName = other.getThreadName();
		if (this$threadName == null ? other$threadName != null : !this$threadName.equals(other$threadName)) {
			return false;
		}
		return true;
	}

	/**
	 * Combines the same six fields as equals, multiplying by 59 at each step and substituting 43
	 * for a null field, so objects that are equal always hash alike.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $creationDate = this.getCreationDate();
		result = result * PRIME + ($creationDate == null ? 43 : $creationDate.hashCode());
		final Object $lastCheckedDate = this.getLastCheckedDate();
		result = result * PRIME + ($lastCheckedDate == null ? 43 : $lastCheckedDate.hashCode());
		final Object $invokedClass = this.getInvokedClass();
		result = result * PRIME + ($invokedClass == null ? 43 : $invokedClass.hashCode());
		final Object $lifeTime = this.getLifeTime();
		result = result * PRIME + ($lifeTime == null ? 43 : $lifeTime.hashCode());
		final Object $parameters = this.getParameters();
		result = result * PRIME + ($parameters == null ? 43 : $parameters.hashCode());
		final Object $threadName = this.getThreadName();
		result = result * PRIME + ($threadName == null ? 43 : $threadName.hashCode());
		return result;
	}

}
