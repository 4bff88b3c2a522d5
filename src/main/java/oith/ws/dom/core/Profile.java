/*
 * MongoDB document stored in the Profile collection that holds one person's details: names,
 * contact and address parts, body measures, and enum-typed blood group, marital status and
 * religion. It also holds two contact persons and sets of education and job details, and it
 * inherits the insert and update audit fields. Each Profile points to a User through a reference
 * with a unique index, and ProfileRepository.findByUser looks a profile up by that user. Every
 * member is a plain accessor with no checks of its own.
 */
package oith.ws.dom.core;

import java.util.Set;

import javax.validation.constraints.NotNull;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.DBRef;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "Profile")
public class Profile extends AbstDocAudit {

    /**
     * Spring Data MongoDB saves enum values by their constant name, so renaming a constant in any
     * of these enums stops documents saved under the old name from being read back.
     */
    public enum BloodGroup {
        A_POS, A_NEG, B_POS, B_NEG, AB_POS, AB_NEG, O_POS, O_NEG
    }

    public enum Religion {

        ISLAM, HINDUISM, BUDDHISM, CHRISTIAN, OTHER

    }

    public enum MaritalSts {

        MARRIED, SINGLE, DIVORCED

    }

    @NotNull
    private String firstName;

    private String middleName;

    private String lastName;

    private String nickName;

    private String profilePicFile;
    
    /**
     * Both getContact/setContact and getContactInfo/setContactInfo read and write this same field.
     */
    private ContactInfo contactInfo;

    private Address presentAddress;

    private Address permanentAddress;

    /**
     * Stored as a reference to the User document. The unique index lets at most one profile point
     * at a given user, so saving a second profile for that user fails once the index exists.
     */
    @DBRef
    @NotNull
    @Indexed(unique = true)
    private User user;
  
    /**
     * The measures are nullable Float wrappers, so an unset value stays null rather than zero, and
     * no unit is fixed here.
     */
    private Float chestSize;
    
    private Float height;
    
    private Float weight;
    
    private BloodGroup bloodGroup;
    
    private MaritalSts maritalSts;
   
    private Religion religion;
    
    private ContactPreson contactPresonPrimary;
    
    private ContactPreson contactPresonSecondary;

    private Set<ProfileEduDtl> profileEduDtls;

    private Set<ProfileJobDtl> profileJobDtls;

    public Profile() {
    }

    /**
     * Sets only the user. The implicit super() call leaves insertByUser and insertDate null,
     * unlike AbstDocAudit(User).
     */
    public Profile(User user) {
        this.user = user;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Address getPresentAddress() {
        return presentAddress;
    }

    public void setPresentAddress(Address presentAddress) {
        this.presentAddress = presentAddress;
    }

    public Address getPermanentAddress() {
        return permanentAddress;
    }

    public void setPermanentAddress(Address permanentAddress) {
        this.permanentAddress = permanentAddress;
    }

    public ContactInfo getContact() {
        return contactInfo;
    }

    public void setContact(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

  
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Set<ProfileEduDtl> getProfileEduDtls() {
        return profileEduDtls;
    }

    public void setProfileEduDtls(Set<ProfileEduDtl> profileEduDtls) {
        this.profileEduDtls = profileEduDtls;
    }

    public String getProfilePicFile() {
        return profilePicFile;
    }

    public void setProfilePicFile(String profilePicFile) {
        this.profilePicFile = profilePicFile;
    }

    public Set<ProfileJobDtl> getProfileJobDtls() {
        return profileJobDtls;
    }

    public void setProfileJobDtls(Set<ProfileJobDtl> profileJobDtls) {
        this.profileJobDtls = profileJobDtls;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public BloodGroup getBloodGroup() {
        return bloodGroup;
    }

    public void setBloodGroup(BloodGroup bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public ContactPreson getContactPresonPrimary() {
        return contactPresonPrimary;
    }

    public void setContactPresonPrimary(ContactPreson contactPresonPrimary) {
        this.contactPresonPrimary = contactPresonPrimary;
    }

    public ContactPreson getContactPresonSecondary() {
        return contactPresonSecondary;
    }

    public void setContactPresonSecondary(ContactPreson contactPresonSecondary) {
        this.contactPresonSecondary = contactPresonSecondary;
    }

    public MaritalSts getMaritalSts() {
        return maritalSts;
    }

    public void setMaritalSts(MaritalSts maritalSts) {
        this.maritalSts = maritalSts;
    }

    public Religion getReligion() {
        return religion;
    }

    public void setReligion(Religion religion) {
        this.religion = religion;
    }

    public Float getChestSize() {
        return chestSize;
    }

    public void setChestSize(Float chestSize) {
        this.chestSize = chestSize;
    }

    public Float getHeight() {
        return height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public Float getWeight() {
        return weight;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }
    
    /**
     * Lists every non-static, non-transient field by reflection, including the inherited audit
     * fields, and renders any referenced User with its own toString.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
