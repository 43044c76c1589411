// Stand-in for the transport library's scheduling constraint flags.
package transport.scheduling;

public enum ConstraintFlag { DEVICE_IDLE }
