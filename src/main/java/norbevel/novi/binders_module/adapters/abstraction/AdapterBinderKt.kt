package norbevel.novi.binders_module.adapters.abstraction
