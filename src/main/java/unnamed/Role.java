/*
 * Two roles, INTERFACE and PEER, with a no-argument constructor.
 */
package unnamed;

public enum Role {
    INTERFACE,
    PEER;
    private Role(){}

}
