/*
 * Interface without members, so it carries no behavior and serves only as a type that names this
 * package.
 */
package oith.ws.repo;

public interface RepositoryPackage {
}
