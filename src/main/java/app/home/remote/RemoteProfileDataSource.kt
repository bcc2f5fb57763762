package app.home.remote

import com.nornetia.qram.core.data.datasource.model.ProfileDataSource
import com.nornetia.qram.core.data.datasource.remote.post.LogoutRequestPost

/**
 * The profile side's remote call; LogoutDataSourceImpl implements it.
 */
interface RemoteProfileDataSource {
    suspend fun logout(post: LogoutRequestPost): ProfileDataSource
}
