-- stand-in home: the install script of Oracle Database Vault; it creates the option's schema account in the database stand-in
create user DVSYS identified by dvsys default tablespace &1 account lock;
