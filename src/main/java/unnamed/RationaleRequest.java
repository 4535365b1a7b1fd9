package unnamed;

import permissions.dispatcher.PermissionRequest;

/**
 * The permission request a rationale dialog goes on with or cancels.
 */
public interface RationaleRequest extends PermissionRequest {
}
