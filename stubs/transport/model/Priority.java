// Stand-in for the event priority of the transport library that transport/ is a fragment of.
package transport.model;

public enum Priority { DEFAULT, VERY_LOW, HIGHEST }
