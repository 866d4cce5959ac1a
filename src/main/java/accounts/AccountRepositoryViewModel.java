/*
 * Holds a VipRepository given at construction and exposes one suspending call that passes two
 * strings and the coroutine continuation straight to the repository's checkIn.
 */
package accounts;

import androidx.lifecycle.ViewModel;

import com.jaldeno.vip.repositories.VipRepository;

import kotlin.coroutines.Continuation;

public final class AccountRepositoryViewModel extends ViewModel {
    private VipRepository repository;

    public AccountRepositoryViewModel(VipRepository vipRepository) {
        this.repository = vipRepository;
    }

    /**
     * Returns what checkIn returns, which for a suspending call may be a suspension marker; the
     * continuation resumes the caller with the real result later.
     */
    public final Object fetchAccounts(String first, String second, Continuation continuation) {
        return this.repository.checkIn(first, second, continuation);
    }
}
